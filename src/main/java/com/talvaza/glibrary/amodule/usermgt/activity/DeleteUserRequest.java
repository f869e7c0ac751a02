package com.talvaza.glibrary.amodule.usermgt.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a delete for one user id on behalf of the user logged into UserManagment.
 */
class DeleteUserRequest extends StringRequest {

    final UserManagment userManagment;
    final String userId;

    DeleteUserRequest(UserManagment activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                      String userId) {
        super(method, url, listener, errorListener);
        this.userManagment = activity;
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getParams() {
        // "delete" carries the target user's id. "log_by" carries the logged-in id from
        // userManagment.userId, a different value.
        Map<String, String> params = new HashMap<>();
        params.put("delete", userId);
        params.put("libid", userManagment.libId);
        params.put("log_by", userManagment.userId);
        return params;
    }
}
