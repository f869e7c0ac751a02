/*
 * Dialog button listener whose onClick is empty, so pressing the button changes nothing and any
 * closing is left to the dialog itself.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ExpenseManager manager;

    CancelClickListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
