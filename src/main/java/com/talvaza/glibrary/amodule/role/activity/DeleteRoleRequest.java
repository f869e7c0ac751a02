/*
 * A StringRequest that also keeps the ManageRole screen it belongs to; the HTTP method, URL and
 * listeners are handed unchanged to StringRequest.
 */
package com.talvaza.glibrary.amodule.role.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DeleteRoleRequest extends StringRequest {
    final ManageRole manageRole;

    DeleteRoleRequest(ManageRole manageRole, int method, String mUrl, Response.Listener<String> deleteRoleResponseListener, Response.ErrorListener deleteRoleErrorListener) {
        super(method, mUrl, deleteRoleResponseListener, deleteRoleErrorListener);
        this.manageRole = manageRole;
    }
}
