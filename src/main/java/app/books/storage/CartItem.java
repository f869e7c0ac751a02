/*
 * Flat holder of a cart book's text fields, set once by the long positional constructor and read
 * through getters, with no setters. Of the thirty-eight constructor arguments only fifteen are
 * stored and the rest are dropped. A few fields are read through two getter names that return the
 * same value.
 */
package app.books.storage;

import java.io.Serializable;

/**
 * One book saved in the member's cart, stored as JSON by BookStorage. The constructor takes the
 * catalogue Book's fields by position; the extra slots are not kept.
 */
public class CartItem implements Serializable {
    private String bookId, catalogueBookId, title, authorName, pubYear, publisherName, isbn, subject,
            accNo, category, price, pages, bookDesc, coverImage, memberId;

    /**
     * Arguments bind strictly by position, so a value passed one slot off lands in the wrong field
     * or is dropped, with no error.
     */
    public CartItem(String bookId, String catalogueBookId, String extra7, String title, String extra8,
                    String authorName, String extra9, String extra10, String pubYear, String extra11,
                    String publisherName, String extra12, String extra13, String extra14, String isbn,
                    String extra15, String extra16, String extra17, String subject, String extra18,
                    String extra19, String accNo, String extra20, String category, String extra21,
                    String extra22, String extra1, String price, String extra2, String extra3,
                    String extra17Again, String extra4, String pages, String extra5, String bookDesc,
                    String coverImage, String extra6, String memberId) {
        this.bookId = bookId;
        this.catalogueBookId = catalogueBookId;
        this.title = title;
        this.authorName = authorName;
        this.pubYear = pubYear;
        this.publisherName = publisherName;
        this.isbn = isbn;
        this.subject = subject;
        this.accNo = accNo;
        this.category = category;
        this.price = price;
        this.pages = pages;
        this.bookDesc = bookDesc;
        this.coverImage = coverImage;
        this.memberId = memberId;
    }

    /**
     * The catalogue row id, the one the cover image path is built from.
     */
    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Returns the same field as getAuthorName.
     */
    public String getAuthors() {
        return authorName;
    }

    public String getPubYear() {
        return pubYear;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getPages() {
        return pages;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    /**
     * Returns the same field as getBookDesc.
     */
    public String getDescription() {
        return bookDesc;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Returns the same field as getCoverImage.
     */
    public String getImage() {
        return coverImage;
    }
}
