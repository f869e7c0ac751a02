/*
 * A StringRequest that also keeps the ManageBook that made it. Method, URL and listeners pass
 * straight to StringRequest, and no form fields are added.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DashboardRequest extends StringRequest {
    final ManageBook activity;

    DashboardRequest(ManageBook manageBook, int i, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(i, url, responseListener, errorListener);
        activity = manageBook;
    }
}
