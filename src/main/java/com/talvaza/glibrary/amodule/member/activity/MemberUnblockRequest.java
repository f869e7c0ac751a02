/*
 * Volley string request that unblocks a member. It sends the member id with the activity's current
 * session and logged-in user as form fields.
 */
package com.talvaza.glibrary.amodule.member.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class MemberUnblockRequest extends StringRequest {
    final MemberManagment activity;
    final String memId;

    MemberUnblockRequest(MemberManagment activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String memId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.memId = memId;
    }

    @Override
    protected Map<String, String> getParams() {
        // The member id goes under "unblock". The values are read from the activity when Volley
        // builds the body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("unblock", memId);
        params.put("libid", activity.curSession);
        params.put("log_by", activity.userId);
        return params;
    }
}
