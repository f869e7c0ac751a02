/*
 * On a failed member-list request, hides the progress bar and the list container and shows the
 * not-found view. Unlike the response listener, it has no list-identity check, so it acts for any
 * request it is attached to.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberFilterErrorListener implements Response.ErrorListener {
    final MemberManagment memberManagment;

    MemberFilterErrorListener(MemberManagment memberManagment) {
        this.memberManagment = memberManagment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.memberManagment.progressBar.setVisibility(View.GONE);
        this.memberManagment.llrv.setVisibility(View.GONE);
        this.memberManagment.tv_notfound.setVisibility(View.VISIBLE);
    }
}
