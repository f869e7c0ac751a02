/*
 * Plain holder of text values for one history row, filled once by one of three constructors and
 * then read only through getters, since it has no setters. Fields the chosen constructor does not
 * take stay null, so callers should read only the getters that belong to the row's kind.
 */
package app.books.adapter;

/**
 * One row of a member list shown by BookAdapter: a circulation entry ("his"), a fine invoice
 * ("totalfine") or a fine payment ("paidfine"). Each constructor fills the fields of its list type.
 */
public class HistoryItem {
    private String id, bookName, authorName, coverImage, accNo, issuedDate, returnDate, dueDate,
            submitDate, actionType, ebookFlag, ebookFile;
    private String invoiceNo, invoiceDate, totalAmount, paidAmount, dueAmount, payMode;

    /**
     * Twelve-argument form with the book, date and ebook fields; every invoice and payment field
     * stays null.
     */
    public HistoryItem(String id, String bookName, String authorName, String coverImage, String accNo,
                       String issuedDate, String returnDate, String dueDate, String submitDate,
                       String actionType, String ebookFlag, String ebookFile) {
        this.id = id;
        this.bookName = bookName;
        this.authorName = authorName;
        this.coverImage = coverImage;
        this.accNo = accNo;
        this.issuedDate = issuedDate;
        this.returnDate = returnDate;
        this.dueDate = dueDate;
        this.submitDate = submitDate;
        this.actionType = actionType;
        this.ebookFlag = ebookFlag;
        this.ebookFile = ebookFile;
    }

    /**
     * Six-argument form with an id and the invoice amounts; invoiceDate comes before invoiceNo, so
     * swapped arguments compile without error. The book fields and payMode stay null.
     */
    public HistoryItem(String id, String invoiceDate, String invoiceNo, String totalAmount,
                       String paidAmount, String dueAmount) {
        this.id = id;
        this.invoiceDate = invoiceDate;
        this.invoiceNo = invoiceNo;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.dueAmount = dueAmount;
    }

    /**
     * Four-argument form with no id; only date, number, paid amount and pay mode are set, so
     * getTotalAmount and getDueAmount return null.
     */
    public HistoryItem(String invoiceDate, String invoiceNo, String paidAmount, String payMode) {
        this.invoiceDate = invoiceDate;
        this.invoiceNo = invoiceNo;
        this.paidAmount = paidAmount;
        this.payMode = payMode;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getEbookFlag() {
        return ebookFlag;
    }

    public String getEbookFile() {
        return ebookFile;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getPayMode() {
        return payMode;
    }
}
