package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddBookCategoryRequest extends StringRequest {
    final AddBook activity;
    final String category;

    AddBookCategoryRequest(AddBook addBook, int i2, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2) {
        super(i2, str, listener, errorListener);
        this.activity = addBook;
        this.category = str2;
    }

    /**
     * Returns a fresh map with one entry, book_category, set to the last constructor argument.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("book_category", this.category);
        return hashMap;
    }
}
