/*
 * Runs when Yes is tapped in the unblock confirmation. It passes the stored member id to
 * MemberManagment.unblockMember, which posts the unblock request.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

class UnblockConfirmListener implements DialogInterface.OnClickListener {
    UnblockConfirmListener(MemberManagment managment, String memberId) {
        this.managment = managment;
        this.memberId = memberId;
    }

    final MemberManagment managment;

    final String memberId;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        managment.unblockMember(memberId);
    }
}
