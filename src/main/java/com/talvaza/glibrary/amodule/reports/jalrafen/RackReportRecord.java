/*
 * Holds all fields of one book in a rack report as strings copied from the server response. Every
 * field has a setter. Only title, authors, publisher, price and accession number have getters, and
 * these are exactly the values RackReportAdapter displays; the other fields are stored and
 * serialized with the object but cannot be read back through this class.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import java.io.Serializable;

public class RackReportRecord implements Serializable {
    /**
     * Set through setId, not through a setter named after the field.
     */
    private String recordId;
    private String bookCategory;
    private String title;
    private String authors;
    private String publisher;
    private String yearsEdition;
    private String yearOfPublication;
    private String medium;
    private String price;
    /**
     * Filled from the response's rack_srno key.
     */
    private String rackSrNo;
    private String accNo;
    private String subject;
    private String vendor;
    private String department;
    /**
     * Discount amount and type are kept as the server's strings; this class does no arithmetic on
     * them.
     */
    private String discountAmount;
    private String discountType;
    /**
     * Filled from the single bill_no_date key and stored as one string, not split into number and
     * date.
     */
    private String billNoDate;
    private String date;
    private String isbn;
    private String trash;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setBillNoDate(String billNoDate) {
        this.billNoDate = billNoDate;
    }

    public String getPrice() {
        return price;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrash(String trash) {
        this.trash = trash;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setYearsEdition(String yearsEdition) {
        this.yearsEdition = yearsEdition;
    }

    public void setYearOfPublication(String yearOfPublication) {
        this.yearOfPublication = yearOfPublication;
    }

    public void setId(String recordId) {
        this.recordId = recordId;
    }

    public void setRackSrNo(String rackSrNo) {
        this.rackSrNo = rackSrNo;
    }
}
