/*
 * Handles any failed list request, whether network or server, by closing the progress dialog,
 * hiding the RecyclerView and showing "No Session Found"; loadSessions shows the list again on the
 * next attempt.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionLoadErrorListener implements Response.ErrorListener {
    final ManageSession session;

    SessionLoadErrorListener(ManageSession session){
        this.session=session;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        session.progressDialog.dismiss();
        session.sessionList.setVisibility(View.GONE);
        Toast.makeText(session.getApplicationContext(), "No Session Found", Toast.LENGTH_LONG).show();
    }
}
