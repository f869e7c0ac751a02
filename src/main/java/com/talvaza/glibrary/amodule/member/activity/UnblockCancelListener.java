/*
 * Handles No in the unblock confirmation. It does nothing, so the dialog only closes and no
 * request is sent.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

class UnblockCancelListener implements DialogInterface.OnClickListener {
    UnblockCancelListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
