/*
 * Mutable text holder for one due, filled through setters and read by DueAdapter; each field is
 * null until its setter runs.
 */
package app.bookshelf.due;

/**
 * One current due (an issued book or periodical) as listed by DueAdapter.
 */
public class DueItem {

    private String issueId, memberId, memberName, issueDate, reissueDate, dueDate, returnDate, bookTitle, bookCode;

    /**
     * Passed by DueAdapter as the dueId of a delete, so it must be set for a delete to name its
     * due.
     */
    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getMemberId() {
        return memberId;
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

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    /**
     * Used twice by DueAdapter: shown in parentheses after the title, and passed with the issue id
     * on delete.
     */
    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }
}
