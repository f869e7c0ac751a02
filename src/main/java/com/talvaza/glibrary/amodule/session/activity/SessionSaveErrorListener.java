/*
 * Handles a failed save by closing the progress dialog only; AddSession stays open with the typed
 * years, so Submit can be pressed again.
 */
package com.talvaza.glibrary.amodule.session.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionSaveErrorListener implements Response.ErrorListener {
    final AddSession session;

    SessionSaveErrorListener(AddSession session) {
        this.session=session;
    }

    //--- This is callback method for session save error ---//
    @Override
    public void onErrorResponse(VolleyError error) {
        session.progressDialog.dismiss();
    }
}
