/*
 * Volley string request that only keeps a reference to the AlarmReceiver that issued it. Method,
 * URL and both listeners go straight to StringRequest.
 */
package com.talvaza.glibrary.amodule.notify;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DashboardRequest extends StringRequest {
    final AlarmReceiver receiver;

    DashboardRequest(AlarmReceiver receiver, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.receiver = receiver;
    }
}
