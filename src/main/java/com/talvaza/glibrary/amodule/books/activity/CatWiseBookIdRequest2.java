package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class CatWiseBookIdRequest2 extends StringRequest {
    final ManageCatWiseBook manageCatWiseBook;
    final String id;

    CatWiseBookIdRequest2(ManageCatWiseBook manageCatWiseBook, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.manageCatWiseBook = manageCatWiseBook;
        this.id = str2;
    }

    /**
     * id is fixed at construction. libid and log_by are read from the activity whenever parameters
     * are requested.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", this.id);
        hashMap.put("libid", this.manageCatWiseBook.libSubsId);
        hashMap.put("log_by", this.manageCatWiseBook.userId);
        return hashMap;
    }
}
