/*
 * Volley error callback for the add or edit role POST; it only dismisses AddRole's progress
 * dialog, leaving the form as it was.
 */
package com.talvaza.glibrary.amodule.role.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddRoleErrorListener implements Response.ErrorListener {
    final AddRole role;

    AddRoleErrorListener(AddRole role) {
        this.role = role;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        role.progressDialog.dismiss();
    }
}
