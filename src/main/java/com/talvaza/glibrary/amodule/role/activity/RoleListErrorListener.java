/*
 * Error callback for the role list request: it dismisses the progress dialog, hides the list and
 * shows No Data Found; loadRoles makes the list visible again on the next load.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RoleListErrorListener implements Response.ErrorListener {
    final ManageRole manageRole;

    RoleListErrorListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manageRole.progressDialog.dismiss();
        manageRole.roleList.setVisibility(View.GONE);
        Toast.makeText(manageRole, "No Data Found", Toast.LENGTH_SHORT).show();
    }
}
