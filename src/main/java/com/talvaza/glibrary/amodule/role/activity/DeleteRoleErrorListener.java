/*
 * Volley error callback for the role delete POST; it only dismisses ManageRole's current progress
 * dialog, and the list is not reloaded.
 */
package com.talvaza.glibrary.amodule.role.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteRoleErrorListener implements Response.ErrorListener {
    final ManageRole manageRole;

    DeleteRoleErrorListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manageRole.progressDialog.dismiss();
    }
}
