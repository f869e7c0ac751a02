/*
 * Serializable holder for one periodical issue row, filled through setters and read by
 * PeriRecordAdapter. The adapter shows title and code together, member name and id together,
 * remarks as the type, and the four dates as stored. Setters store values without checking them.
 */
package app.peri.records;

import java.io.Serializable;

/**
 * One issue of a periodical to a member. bookCode and bookTitle hold the periodical's id and
 * title; remarks holds the action type. recordId and memberCode are only stored.
 */
public class PeriRecord implements Serializable {
    /**
     * Every field is null until set. Because the adapter joins title with code and name with id, a
     * missing part shows as "null"; a title with no code, for example, shows as "Title (null)".
     */
    private String recordId, memberCode, remarks, memberName, memberId, bookCode, bookTitle, issueDate, reissueDate, dueDate, returnDate;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Shown in brackets after bookTitle, so setting both together keeps a row such as "Title (P7)"
     * complete.
     */
    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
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

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getReissueDate() {
        return reissueDate;
    }

    public void setReissueDate(String reissueDate) {
        this.reissueDate = reissueDate;
    }

    public String getDueDate() {
        return dueDate;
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
}
