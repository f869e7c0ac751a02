/*
 * Handles a failed delete by closing the progress dialog only; the list is not reloaded and no
 * message is shown.
 */
package com.talvaza.glibrary.amodule.session.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionDeleteErrorListener implements Response.ErrorListener {

    final ManageSession session;

    SessionDeleteErrorListener(ManageSession session){
        this.session=session;
    }

    //--- This is callback method for session delete error ---//
    @Override
    public void onErrorResponse(VolleyError error) {
        session.progressDialog.dismiss();
    }
}
