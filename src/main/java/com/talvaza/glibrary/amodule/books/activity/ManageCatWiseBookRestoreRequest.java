package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ManageCatWiseBookRestoreRequest extends StringRequest {
    final ManageCatWiseBook book;

    final String restoreValue;

    ManageCatWiseBookRestoreRequest(ManageCatWiseBook book, int method, String url, Response.Listener<String> listener, Response.ErrorListener  errorListener, String restoreValue) {
        super(method, url, listener, errorListener);
        this.book=book;
        this.restoreValue=restoreValue;

    }

    //This is the part where you can assign the parameters
    @Override
    protected Map<String, String> getParams() {
        // Built each time this runs. libid and log_by are read from the screen then; restore was
        // fixed at construction.
        Map<String, String> params = new HashMap<>();
        params.put("restore", restoreValue);
        params.put("libid", book.libSubsId);
        params.put("log_by", book.userId);
        return params;
    }

}
