/*
 * Serializable data holder for one payment row, with plain getters and setters over five string
 * fields. Nothing is validated, and unset fields stay null. The adapter shows date, amount and
 * detail, while the click listeners read invoice number and org id.
 */
package app.member.payhistory;

import java.io.Serializable;

public class PayHistoryItem implements Serializable {
    private String amountPaid;
    private String invoiceNo;
    private String orgId;
    private String payDate;
    private String payDetail;

    public String getAmountPaid() {
        return this.amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPayDate() {
        return this.payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayDetail() {
        return this.payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
