package app.books.list;

import java.io.Serializable;

/**
 * Serializable data holder for one book. The fetch listeners replace empty server strings with
 * "NA" or default text, so a field is left null only when parsing fails before that field is read.
 */
public class Book implements Serializable {

    /**
     * id and bookId are separate values. id builds the image path and goes to the request
     * callback, and bookId is sent as book_id. Nothing in this class assigns extra1 to extra22.
     */
    private String id, bookId, category, title, image, description, authors,
            publisher, isbn, year, pages, price, subject,
            accNo, status, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9,
            extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19,
            extra20, extra21, extra22;

    public String getId() {
        return id;
    }

    /**
     * Wherever an accession string is built, the category is placed directly before the accession
     * number.
     */
    public String getCategory() {
        return category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An empty string means the book has no cover image, and BookAdapter then shows a placeholder.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    /**
     * Compared with "issued", ignoring case, to choose the status colour.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public String getExtra6() {
        return extra6;
    }

    public String getExtra7() {
        return extra7;
    }

    public String getExtra8() {
        return extra8;
    }

    public String getExtra9() {
        return extra9;
    }

    public String getExtra10() {
        return extra10;
    }

    public String getExtra11() {
        return extra11;
    }

    public String getExtra12() {
        return extra12;
    }

    public String getExtra13() {
        return extra13;
    }

    public String getExtra14() {
        return extra14;
    }

    public String getExtra15() {
        return extra15;
    }

    public String getExtra16() {
        return extra16;
    }

    public String getExtra17() {
        return extra17;
    }

    public String getExtra18() {
        return extra18;
    }

    public String getExtra19() {
        return extra19;
    }

    public String getExtra20() {
        return extra20;
    }

    public String getExtra21() {
        return extra21;
    }

    public String getExtra22() {
        return extra22;
    }

    /**
     * FetchBooksListener and LoadMoreBooksListener set this and the category from book_id and
     * book_category.
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBookId() {
        return bookId;
    }
}
