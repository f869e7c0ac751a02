/*
 * Runnable posted one second after ManageSession's add menu: it closes that menu's progress dialog
 * and starts AddSession without a sessiondata extra, so AddSession opens in add mode.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.content.Intent;

class AddSessionNavigator implements Runnable {
    final ManageSession session;

    AddSessionNavigator(ManageSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.progressDialog.dismiss();
        Intent i = new Intent(session.getBaseContext(), AddSession.class);
        session.startActivity(i);
    }
}
