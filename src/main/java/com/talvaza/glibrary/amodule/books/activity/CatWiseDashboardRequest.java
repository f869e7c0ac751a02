/*
 * Volley string request that only keeps a reference to the category screen; method, URL and both
 * listeners go to StringRequest unchanged.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class CatWiseDashboardRequest extends StringRequest {

    final ManageCatWiseBook activity;

    CatWiseDashboardRequest(ManageCatWiseBook activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity=activity;
    }
}
