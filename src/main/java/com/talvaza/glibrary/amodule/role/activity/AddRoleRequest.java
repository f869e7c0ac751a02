/*
 * A StringRequest that also holds the AddRole screen it was built for; the method, URL and both
 * listeners go straight to StringRequest.
 */
package com.talvaza.glibrary.amodule.role.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddRoleRequest extends StringRequest {
    final AddRole role;

    AddRoleRequest(AddRole role, int method, String mUrl, Response.Listener<String> addRoleResponseListener, Response.ErrorListener addRoleErrorListener) {
        super(method, mUrl, addRoleResponseListener, addRoleErrorListener);
        this.role = role;
    }
}
