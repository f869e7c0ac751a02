/*
 * Delayed step of ManageLib's add action: it closes ManageLib's progress dialog, parses limitCount
 * and opens an empty OrganizationDetail when at least one slot remains, otherwise it shows a
 * non-cancelable limit alert whose Okay button only dismisses it.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

class ManageLimitRunnable implements Runnable {
    final ManageLib manageLib;

    ManageLimitRunnable(ManageLib manageLibVar) {
        manageLib = manageLibVar;
    }

    @Override
    public void run() {
        manageLib.progressDialog.dismiss();
        // Zero or a negative value such as "-1", reached when rows exceed the limit, takes the
        // alert branch.
        int limit = Integer.parseInt(manageLib.limitCount);
        if (limit >= 1) {
            Intent intent = new Intent(manageLib.getBaseContext(), OrganizationDetail.class);
            manageLib.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(manageLib);
            builder.setTitle("Message");
            builder.setMessage("You have reached the limit for this, if you want to manage more than this you may contact us. Thank You");
            builder.setPositiveButton("Okay", new DismissClickListener(this));
            builder.setCancelable(false);
            builder.show();
        }
    }
}
