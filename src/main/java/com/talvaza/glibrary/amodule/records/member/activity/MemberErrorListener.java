/*
 * Handles a failed member-record request. Any Volley error, such as a timeout or a body that is
 * not a JSON array, dismisses the wait dialog, hides the list and shows a toast.
 */
package com.talvaza.glibrary.amodule.records.member.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberErrorListener implements Response.ErrorListener {

    private final MemberRecord activity;

    MemberErrorListener(MemberRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        activity.reportList.setVisibility(View.GONE);
        Toast.makeText(activity, "No Record Found", Toast.LENGTH_SHORT).show();
    }
}
