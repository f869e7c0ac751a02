package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberNameErrorListener implements Response.ErrorListener {
    final MemberNameClickListener clickListener;
    MemberNameErrorListener(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        clickListener.bookIssue.progressDialog.dismiss();
        // Every error, whatever its kind, is reported to the user as no member found.
        Toast.makeText(clickListener.bookIssue, "No Member Found", Toast.LENGTH_SHORT).show();
    }
}
