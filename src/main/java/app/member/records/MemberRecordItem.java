/*
 * Serializable holder for one history row, filled through setters and read by MemberRecordAdapter,
 * which shows the book and periodical parts according to their codes and uses dueDate2 as the
 * reissue date. No setter checks or converts its input, so null, empty and "null" codes are left
 * for the adapter to filter.
 */
package app.member.records;

import java.io.Serializable;

/**
 * One row of a member's issue and return history, book or periodical. Every value is kept as the
 * text the server sent; recordId, memberCode, memberId and dueDate are only stored.
 */
public class MemberRecordItem implements Serializable {
    /**
     * All fields start null and stay null until their setter runs. In the adapter's string joins a
     * null shows as the text "null", while setText with a null field leaves the view empty.
     */
    private String recordId, memberCode, bookTitle, bookCode, periCode, periTitle, periDate, memberId, memberName, issueDate, dueDate2, dueDate, returnDate, type;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public String getPeriCode() {
        return periCode;
    }

    public void setPeriCode(String periCode) {
        this.periCode = periCode;
    }

    public String getPeriTitle() {
        return periTitle;
    }

    public void setPeriTitle(String periTitle) {
        this.periTitle = periTitle;
    }

    public String getPeriDate() {
        return periDate;
    }

    public void setPeriDate(String periDate) {
        this.periDate = periDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Displayed as the reissue date; the separate dueDate field has no getter.
     */
    public String getDueDate2() {
        return dueDate2;
    }

    public void setDueDate2(String dueDate2) {
        this.dueDate2 = dueDate2;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
