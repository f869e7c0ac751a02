/*
 * Volley string request that sends one form field, book_category, holding the category passed at
 * construction. The method, URL and both listeners go straight to StringRequest, and Volley reads
 * getParams when it builds the request body.
 */
package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddBookCategoryRequest extends StringRequest {
    final AddBook activity;
    final String category;

    AddBookCategoryRequest(AddBook addBook, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String category) {
        super(method, url, listener, errorListener);
        this.activity = addBook;
        this.category = category;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("book_category", this.category);
        return params;
    }
}
