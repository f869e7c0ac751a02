/*
 * Positive button of the delete confirmation. It carries the department id captured when the
 * dialog was built and passes it to ManageDeaprtment.deleteDepartment.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
   final String departmentId;
    final ManageDeaprtment owner;

    ConfirmDeleteListener(ManageDeaprtment owner, String departmentId) {
        this.owner = owner;
        this.departmentId = departmentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteDepartment(departmentId);
    }
}
