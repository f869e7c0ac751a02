/*
 * A Volley StringRequest that passes the method, URL and both listeners straight through and keeps
 * a reference to the activity.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DashboardArrayRequest extends StringRequest {
    final MainActivity activity;

    DashboardArrayRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
