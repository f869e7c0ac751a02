/*
 * Negative button of the delete confirmation. It does nothing, so the dialog closes and the
 * department is kept.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
    final ManageDeaprtment owner;

    CancelClickListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
