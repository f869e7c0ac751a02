/*
 * Stores twelve values from its constructor, but only title, author, description and barcode have
 * getters here.
 */
package com.talvaza.glibrary.user.umangbarcode;

import java.io.Serializable;

/**
 * A book listed on the barcode screen; Serializable so it can travel as an Intent extra.
 */
public class BookItem implements Serializable {
    private String id, title, author, pages, year, description, category, publisher, barcode, favourite;
    private int image, code;

    /**
     * The two ints, image and code, come third and fourth, between title and author. Pages and
     * year are passed as strings.
     */
    public BookItem(String id, String title, int image, int code, String author, String pages, String year,
                    String description, String category, String publisher, String barcode, String favourite) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.code = code;
        this.author = author;
        this.pages = pages;
        this.year = year;
        this.description = description;
        this.category = category;
        this.publisher = publisher;
        this.barcode = barcode;
        this.favourite = favourite;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getBarcode() {
        return barcode;
    }
}
