package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class MemberErrorListener implements Response.ErrorListener {
    final MemberManagment activity;

    MemberErrorListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network or server error closes the progress dialog and tells the user the delete failed.
        activity.pDialog.dismiss();
        Toast.makeText(activity, "Could not delete member. Please try again.", Toast.LENGTH_LONG).show();
    }
}
