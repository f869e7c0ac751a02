package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

class AddBookCategoryRequest extends c.b.a.a.o {
    final AddBook activity;
    final String category;

    AddBookCategoryRequest(AddBook addBook, int i2, String str, c.b.a.s.b_2 listener, c.b.a.s.a_2 errorListener, String str2) {
        super(i2, str, listener, errorListener);
        this.activity = addBook;
        this.category = str2;
    }

    /**
     * Returns a fresh map with one entry, book_category, set to the last constructor argument.
     */
    @Override
    protected Map<String, String> q() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("book_category", this.category);
        return hashMap;
    }
}
