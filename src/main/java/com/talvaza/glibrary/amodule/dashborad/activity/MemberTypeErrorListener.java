/*
 * On a failed member-type request, still moves on to loading the dashboard, so the chain finishes
 * without member entries.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberTypeErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MemberTypeErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadDashboard();
    }
}
