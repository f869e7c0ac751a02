package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DeleteRequest extends StringRequest {
    final ManageCatWiseBook book;
    final String bookId;

    DeleteRequest(ManageCatWiseBook book, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String bookId) {
        super(method, url, listener, errorListener);
        this.book = book;
        this.bookId = bookId;
    }

    @Override
    protected Map<String, String> getParams() {
        // The book id, sent as delete, is fixed at construction; libid and log_by are read when sent.
        Map<String, String> params = new HashMap<>();
        params.put("delete", bookId);
        params.put("libid", book.libSubsId);
        params.put("log_by", book.userId);
        return params;
    }
}
