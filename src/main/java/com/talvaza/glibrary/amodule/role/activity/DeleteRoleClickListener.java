/*
 * Positive button listener for the delete prompt: it passes the id captured at construction to
 * ManageRole.deleteRole, which starts the delete request.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.content.DialogInterface;

class DeleteRoleClickListener implements DialogInterface.OnClickListener {
    final ManageRole manageRole;
    final String roleId;

    DeleteRoleClickListener(ManageRole manageRole, String roleId) {
        this.manageRole = manageRole;
        this.roleId = roleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manageRole.deleteRole(roleId);
    }
}
