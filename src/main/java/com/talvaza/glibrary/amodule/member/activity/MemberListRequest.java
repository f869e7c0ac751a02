/*
 * Volley string request for the member list. It adds nothing to StringRequest.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class MemberListRequest extends StringRequest {
    final MemberManagment activity;

    /**
     * Because getParams is not overridden, no form fields are sent, so method and URL alone define
     * what is fetched.
     */
    MemberListRequest(MemberManagment activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
