/*
 * Holds one issued-book record as strings: the book id, title and library name, the member's name
 * and code, and the issue, reissue, due and return dates. Each field has a getter and setter, and
 * Serializable allows Java serialization of the whole record.
 */
package app.issue.list;

import java.io.Serializable;

public class Issue implements Serializable {

    /**
     * Sent as the first argument to OnDeleteListener.onDelete.
     */
    private String bookId;
    private String memberCode;
    /**
     * The four date fields are read as yyyy-MM-dd text by IssueAdapter.formatDate. Other formats
     * come back as null, which shows as an empty field.
     */
    private String issueDate;
    private String returnDate;
    private String reissueDate;
    private String dueDate;
    private String libName;
    /**
     * Shown with the library name in brackets after it, and sent as the second delete argument.
     */
    private String title;
    private String memberName;


    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }


    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }


    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getReissueDate() {
        return reissueDate;
    }

    public void setReissueDate(String reissueDate) {
        this.reissueDate = reissueDate;
    }
}
