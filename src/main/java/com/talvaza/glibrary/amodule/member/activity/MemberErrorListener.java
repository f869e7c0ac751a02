package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberErrorListener implements Response.ErrorListener {
    final MemberManagment activity;

    MemberErrorListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network or server error only closes the progress dialog; no message is shown.
        activity.pDialog.dismiss();
    }
}
