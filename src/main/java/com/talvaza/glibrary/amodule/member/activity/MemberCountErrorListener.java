/*
 * Handles a failed member-count request by hiding the loading indicator and the tab header, then
 * showing a short generic toast.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberCountErrorListener implements Response.ErrorListener {
    final MemberManagment activity;

    MemberCountErrorListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both indicators are hidden so nothing keeps spinning after a failure.
        activity.progressBar.setVisibility(View.GONE);
        // The header is hidden as well, so no tab labels without counts are left on screen.
        activity.headerTabLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
