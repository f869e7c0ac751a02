package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ManageCatWiseBookIdRequest extends StringRequest {
    final ManageCatWiseBook book;

    final String categoryId;

    ManageCatWiseBookIdRequest(ManageCatWiseBook book, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String categoryId) {
        super(method, url, listener, errorListener);
        this.book=book;
        this.categoryId=categoryId;
    }

    //This is the part where you can assign the parameters
    @Override
    protected Map<String, String> getParams() {
        // Built each time this runs. libid and log_by are read from the screen then; id was fixed
        // at construction.
        Map<String, String> params = new HashMap<>();
        params.put("id", categoryId);
        params.put("libid", book.libSubsId);
        params.put("log_by",  book.userId);
        return params;
    }

}
