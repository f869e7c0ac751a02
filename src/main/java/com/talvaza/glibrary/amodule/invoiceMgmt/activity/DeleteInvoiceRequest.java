/*
 * POST request that deletes one invoice. getParams builds the form body when Volley sends it, from
 * the invoice number and org id given at construction plus libId and userId read from
 * InvoiceManagement.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeleteInvoiceRequest   extends StringRequest{
    final InvoiceManagement management;
    final String invoiceNo, orgId;

    DeleteInvoiceRequest(InvoiceManagement management, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String invoiceNo, String orgId) {
        super(method, url, listener, errorListener);
        this.management = management;
        this.invoiceNo = invoiceNo;
        this.orgId = orgId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> data = new HashMap<>();
        // deleteInvoice passes its refNo in as invoiceNo, so the reference chosen for deletion is
        // sent as invoice_no.
        data.put("invoice_no", this.invoiceNo);
        data.put("org_id", this.orgId);
        data.put("libid", this.management.libId);
        data.put("log_by", this.management.userId);
        return data;
    }
}
