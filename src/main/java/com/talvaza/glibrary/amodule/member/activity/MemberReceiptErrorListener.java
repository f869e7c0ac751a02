/*
 * On a failed receipt request, dismisses loadingDialog and shows a generic toast. loadingDialog
 * must already be assigned; otherwise dismiss throws NullPointerException.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberReceiptErrorListener implements Response.ErrorListener {
    final MemberReceipt memberReceipt;

    MemberReceiptErrorListener(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.memberReceipt.loadingDialog.dismiss();
        Toast.makeText(this.memberReceipt.getBaseContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
    }
}
