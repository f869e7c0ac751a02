package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberListErrorListener3 implements Response.ErrorListener {
    final MemberManagment memberManagment;

    MemberListErrorListener3(MemberManagment memberManagment) {
        this.memberManagment = memberManagment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both spinner and content are hidden so only the empty view remains.
        this.memberManagment.progressBar.setVisibility(8);
        this.memberManagment.llrv.setVisibility(8);
        this.memberManagment.tv_notfound.setVisibility(0);
    }
}
