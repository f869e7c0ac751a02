/*
 * Reacts to a role choice in AddUser: stores the role name and type for the chosen position, then
 * shows, hides or reloads the permission section from the role's id and the screen mode.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;
import android.widget.AdapterView;

class RoleSelectedListener implements AdapterView.OnItemSelectedListener{
    final AddUser addUser;

    RoleSelectedListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        AddUser addUser = this.addUser;
        // roleNames, roleTypes and roleIds are all read at position i, so the three lists must
        // stay aligned with the spinner items.
        addUser.accountType = addUser.roleNames.get(i);
        addUser = this.addUser;
        addUser.pendingText = addUser.roleTypes.get(i);
        addUser = this.addUser;
        boolean isAdmin = addUser.accountType.equalsIgnoreCase("admin");
        this.addUser.roleTypeLayout.setVisibility(View.GONE);

        addUser = this.addUser;
        // An empty id clears both permission radio buttons and hides the permission section
        // without loading anything.
        if (!addUser.roleIds.get(i).equals("")) {
            addUser = this.addUser;
            // Update mode reloads permissions for the role type but leaves the radio buttons and
            // layout as they were; add mode defaults to manual selection and shows the list.
            if (addUser.mode.equals("update")) {

                addUser = this.addUser;
                addUser.loadPermissions(addUser.pendingText);
            } else {
                addUser = this.addUser;
                addUser.loadPermissions(addUser.pendingText);
                this.addUser.giveAllButton.setChecked(false);
                this.addUser.manualButton.setChecked(true);
                this.addUser.permissionLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            this.addUser.giveAllButton.setChecked(false);
            this.addUser.manualButton.setChecked(false);
            this.addUser.permissionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
