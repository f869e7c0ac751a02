/*
 * Holds one book issue record as plain strings: the book's code and title, the member's id and
 * name, and the issue, reissue, due and return dates. It is Serializable so whole records can
 * travel in an Intent or Bundle. BookRecordAdapter reads the getters to fill each row.
 */
package app.book.records;

import java.io.Serializable;

public class BookRecordItem implements Serializable {

    /**
     * Every field starts null and stays so until its setter runs. Dates are kept as text in
     * whatever form the caller supplies, so nothing here orders or checks them.
     */
    private String recordId, bookCode, bookTitle, memberId, memberName, issueDate, reissueDate, dueDate, returnDate;

    // Getters and Setters
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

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

    public String getBookCode() {
        return bookCode;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
