/*
 * Runnable posted with a delay from ManageRole's add menu: it dismisses the screen's current
 * progress dialog and starts AddRole without finishing ManageRole.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.content.Intent;

class OpenAddRoleTask implements Runnable {
    final ManageRole manageRole;

    OpenAddRoleTask(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void run() {
        manageRole.progressDialog.dismiss();
        Intent addIntent = new Intent(manageRole.getBaseContext(), AddRole.class);
        manageRole.startActivity(addIntent);
    }
}
