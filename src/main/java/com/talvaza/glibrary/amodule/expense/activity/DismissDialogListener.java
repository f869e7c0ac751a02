/*
 * Dialog button handler built with an UpdateExpenseResponseListener. It keeps that reference, and
 * its onClick does nothing, so the dialog simply closes.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final UpdateExpenseResponseListener responseListener;

    DismissDialogListener(UpdateExpenseResponseListener listener){
        responseListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
