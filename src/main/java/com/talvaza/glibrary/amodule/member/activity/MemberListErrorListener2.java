package com.talvaza.glibrary.amodule.member.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberListErrorListener2 implements Response.ErrorListener {
    final MemberManagment activity;

    MemberListErrorListener2(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 8 is View.GONE. Both indicators are hidden so nothing keeps spinning after a failure.
        activity.progressBar.setVisibility(8);
        activity.headerTabLayout.setVisibility(8);
        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
