/*
 * Checks the role name on AddRole and builds the comma-terminated permission string before calling
 * submitRole with the current action.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;

class SubmitRoleClickListener implements View.OnClickListener {
    final AddRole role;

    SubmitRoleClickListener(AddRole role) {
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        role.roleName = role.roleNameInput.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and nothing is sent.
        if (role.roleName.equals("")) {
            Snackbar.make(role.mainLayout, "Please insert role name", Snackbar.LENGTH_LONG).show();
        } else {
            //Remove duplicate permissions and add into string
            role.permissionString = "";
            // Passing through a HashSet removes repeats but loses the selection order, so ids come
            // out in the set's iteration order.
            HashSet<String> set = new HashSet<>(role.selectedPermissions);
            role.selectedPermissions.clear();
            role.selectedPermissions.addAll(set);

            //Remove the "null" value and add the permission IDs into the string
            if (role.selectedPermissions.contains("null")) {
                role.selectedPermissions.remove("null");
            }
            // Each id is followed by a comma, e.g. 4 and 9 give "4,9,"; an empty selection leaves
            // the string empty.
            for (int i = 0; i < role.selectedPermissions.size(); i++) {
                String permission = role.selectedPermissions.get(i);
                role.permissionString += permission + ",";
            }
            role.submitRole(role.action);
        }
    }
}
