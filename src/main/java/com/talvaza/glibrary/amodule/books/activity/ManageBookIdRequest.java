package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ManageBookIdRequest extends StringRequest {
    final ManageBook manageBook;
    final String id;

    ManageBookIdRequest(ManageBook manageBook, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.manageBook = manageBook;
        this.id = str2;
    }

    /**
     * id is fixed when the request is built. libid and log_by are read from the activity each time
     * parameters are requested.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", this.id);
        hashMap.put("libid", this.manageBook.libraryId);
        hashMap.put("log_by", this.manageBook.userId);
        return hashMap;
    }
}
