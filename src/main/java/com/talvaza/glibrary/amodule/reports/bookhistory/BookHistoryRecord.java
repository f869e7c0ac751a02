/*
 * Holds one row of a book's issue history as strings copied from the server response. Every field
 * has a setter, but only the fields the adapter displays have getters. Dates are kept as received;
 * the adapter decides whether to show each one by looking for a dash.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import java.io.Serializable;

public class BookHistoryRecord implements Serializable {
    /**
     * Filled from the response but has no getter in this class; the same goes for accNo.
     */
    private String recordId;
    private String accNo;
    private String bookTitle;
    private String memberName;
    private String memberId;
    /**
     * The issue, reissue and return dates are raw strings; when displayed, a value without a dash
     * counts as no date.
     */
    private String issueDate;
    private String reissueDate;
    private String returnDate;

    public String getIssueDate() {
        return issueDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getReissueDate() {
        return reissueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReissueDate(String reissueDate) {
        this.reissueDate = reissueDate;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
