/*
 * Handles a failed history request by closing the progress dialog, so no adapter is attached.
 */
package com.talvaza.glibrary.user.uDashDetail.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryErrorListener implements Response.ErrorListener {
    final UDashDetailAct activity;

    HistoryErrorListener(UDashDetailAct act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
