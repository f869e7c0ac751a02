package com.talvaza.glibrary.amodule.usermgt.activity;

import android.content.Intent;

/**
 * Starts AddUser with no "uData" extra, so it always opens in add mode. Requires progressDialog to
 * have been created.
 */
class OpenAddUserTask implements Runnable {
    final UserManagment userManagment;

    OpenAddUserTask(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void run() {
        userManagment.progressDialog.dismiss();
        Intent intent = new Intent(userManagment.getBaseContext(), AddUser.class);
        userManagment.startActivity(intent);
    }
}
