/*
 * On a failed session request, still calls loadSessionData with an empty string, the same call the
 * success path ends with.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    SessionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.loadSessionData("");
    }
}
