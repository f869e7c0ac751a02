/*
 * A dialog button listener that does nothing on click. The MemberManagment it holds is never read.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final MemberManagment managment;

    public void onClick(DialogInterface dialoginterface, int i) {
    }

    NoOpDialogClickListener(MemberManagment memberManagment) {
        managment = memberManagment;
    }
}
