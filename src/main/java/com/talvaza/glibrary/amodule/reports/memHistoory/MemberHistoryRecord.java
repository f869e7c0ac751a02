/*
 * Holds one member history entry as plain serializable data. The report activity fills it field by
 * field from a JSON object, and the adapter reads it when binding a row.
 */
package com.talvaza.glibrary.amodule.reports.memHistoory;

import java.io.Serializable;

/**
 * Serializable, so a record can be put into an Intent or Bundle; every field is a String, which
 * serialization handles directly.
 */
public class MemberHistoryRecord implements Serializable {

    /**
     * Each field holds the server's text exactly as read; a JSON null arrives as the text "null",
     * which is why the adapter tests for that text.
     */
    private String recordId, type, bookTitle, accNo;
    private String periodicalId, title, periodicalDate;
    private String memberId, memberName;
    /**
     * Dates stay unparsed strings, and no format is checked here; the adapter only looks for a "-"
     * before showing one.
     */
    private String issueDate, reissueDate, dueDate, submitDate;
    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * recordId is filled from the JSON "id" key; like type, dueDate and memberId, it has a setter
     * but no getter in this class.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPeriodicalDate() {
        return periodicalDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getPeriodicalId() {
        return periodicalId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTitle() {
        return title;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getReissueDate() {
        return reissueDate;
    }

    public void setPeriodicalDate(String periodicalDate) {
        this.periodicalDate = periodicalDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setPeriodicalId(String periodicalId) {
        this.periodicalId = periodicalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReissueDate(String reissueDate) {
        this.reissueDate = reissueDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
