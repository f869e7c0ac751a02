/*
 * Delayed action from the add menu item. It dismisses the progress dialog shown there and starts
 * AddDepartment without extras, so the form opens in add mode.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.content.Intent;

class OpenAddDepartmentTask implements Runnable {
    final ManageDeaprtment owner;

    OpenAddDepartmentTask(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        Intent addDevice = new Intent(owner.getBaseContext(), AddDepartment.class);
        owner.startActivity(addDevice);
    }
}
