/*
 * OK handler for the failed-add alert; its onClick is empty, so the button only triggers the
 * dialog's own dismissal.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AddExpenseResponseListener parent;

    CancelDialogListener(AddExpenseResponseListener listener){
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
