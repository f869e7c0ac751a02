/*
 * Handles a failed add-member request by dismissing AddMember's progress dialog and nothing else;
 * no message is shown and the form stays open with its values.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddMemberErrorListener implements Response.ErrorListener {
    final AddMember addMember;

    AddMemberErrorListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.addMember.progressDialog.dismiss();
    }
}
