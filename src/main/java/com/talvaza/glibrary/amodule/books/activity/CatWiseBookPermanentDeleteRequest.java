/*
 * A Volley string request that posts a book id, fixed at construction, with ManageCatWiseBook's
 * libSubsId as libid and userId as log_by. The last two are read when Volley builds the body, not
 * when the request is created.
 */
package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class CatWiseBookPermanentDeleteRequest extends StringRequest {
    final ManageCatWiseBook manageCatWiseBook;
    final String id;

    CatWiseBookPermanentDeleteRequest(ManageCatWiseBook manageCatWiseBook, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String bookId) {
        super(method, url, listener, errorListener);
        this.manageCatWiseBook = manageCatWiseBook;
        this.id = bookId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", this.id);
        params.put("libid", this.manageCatWiseBook.libSubsId);
        params.put("log_by", this.manageCatWiseBook.userId);
        return params;
    }
}
