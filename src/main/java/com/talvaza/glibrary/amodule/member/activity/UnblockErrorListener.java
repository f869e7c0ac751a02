/*
 * When an unblock request fails, closes the progress dialog that unblockMember opened and shows a
 * long toast, leaving the member list unchanged.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class UnblockErrorListener implements Response.ErrorListener {
    UnblockErrorListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        managment.pDialog.dismiss();
        Toast.makeText(managment, "Could not unblock member. Please try again.", Toast.LENGTH_LONG).show();
    }
}
