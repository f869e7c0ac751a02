/*
 * A Volley string request that posts a book id, fixed at construction, together with ManageBook's
 * libraryId as libid and userId as log_by. Those two are read when Volley builds the body.
 */
package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ManageBookDeleteRequest extends StringRequest {
    final ManageBook manageBook;
    final String id;

    ManageBookDeleteRequest(ManageBook manageBook, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String bookId) {
        super(method, url, listener, errorListener);
        this.manageBook = manageBook;
        this.id = bookId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", this.id);
        params.put("libid", this.manageBook.libraryId);
        params.put("log_by", this.manageBook.userId);
        return params;
    }
}
