/*
 * Runs after the delay set by the add menu item: it closes the waiting dialog and opens the add
 * form, which starts in add mode because the intent carries no "brData" extra.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.content.Intent;

class OpenAddShelfRunnable implements Runnable {
    final BShelfManagment managementActivity;

    OpenAddShelfRunnable(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void run() {
        managementActivity.progressDialog.dismiss();
        Intent intent = new Intent(managementActivity.getBaseContext(), AddBShelf.class);
        managementActivity.startActivity(intent);
    }
}
