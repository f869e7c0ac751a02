/*
 * Runs when Yes is tapped in the delete confirmation. It passes the stored member id to
 * MemberManagment.deleteMember, which posts the delete request.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

 class DeleteConfirmListener implements DialogInterface.OnClickListener {
    DeleteConfirmListener(MemberManagment managment, String memberId) {
        this.managment = managment;
        this.memberId = memberId;
    }

    final MemberManagment managment;

    final String memberId;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        managment.deleteMember(memberId);
    }
}
