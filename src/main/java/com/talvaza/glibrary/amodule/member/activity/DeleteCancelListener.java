/*
 * Handles No in the delete confirmation. It does nothing, so the dialog closes and no request is
 * sent.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

 class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
