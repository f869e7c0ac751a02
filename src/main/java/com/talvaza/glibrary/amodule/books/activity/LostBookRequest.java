package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class LostBookRequest extends StringRequest {
    final ManageBook book;
    final String bookId;
    final String reason;

    LostBookRequest(ManageBook book, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String bookId, String reason) {
        super(method, url, listener, errorListener);
        this.book = book;
        this.bookId = bookId;
        this.reason = reason;
    }

    @Override
    protected Map<String, String> getParams() {
        // The book id and the typed reason are fixed at construction; libid and log_by are read
        // when sent.
        Map<String, String> params = new HashMap<>();
        params.put("id", bookId);
        params.put("reason", reason);
        params.put("libid", book.libraryId);
        params.put("log_by", book.userId);
        return params;
    }
}
