package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UnblockErrorListener implements Response.ErrorListener {
    UnblockErrorListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        managment.pDialog.dismiss();
    }
}
