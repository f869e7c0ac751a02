/*
 * View click listener that closes the manager's bottom sheet. It keeps no other state and ignores
 * the view that was clicked.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{
    final ExpenseManager manager;

    DismissDialogClickListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.bottomSheet.dismiss();
    }
}
