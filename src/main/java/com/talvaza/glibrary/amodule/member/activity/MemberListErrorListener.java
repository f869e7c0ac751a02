/*
 * When the member list request fails, it hides the progress bar and the list container, shows the
 * not-found view and raises a long toast.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberListErrorListener implements Response.ErrorListener {

    final MemberManagment managment;

    public void onErrorResponse(VolleyError error) {
        managment.progressBar.setVisibility(View.GONE);
        managment.llrv.setVisibility(View.GONE);
        managment.tv_notfound.setVisibility(View.VISIBLE);
        Toast.makeText(managment.getApplicationContext(), "Loading data completed", Toast.LENGTH_LONG).show();
    }

    MemberListErrorListener(MemberManagment memberManagment) {
        managment = memberManagment;
    }
}
