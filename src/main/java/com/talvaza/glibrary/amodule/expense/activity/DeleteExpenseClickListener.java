/*
 * Dialog button listener that holds the chosen ExpenseItem. On click it passes that item to
 * ExpenseManager.deleteExpense, ignoring the dialog and which button fired.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.content.DialogInterface;

import app.expense.adapter.ExpenseItem;

class DeleteExpenseClickListener implements DialogInterface.OnClickListener {
    final ExpenseManager manager;
    final ExpenseItem expense;

    DeleteExpenseClickListener(ExpenseManager manager, ExpenseItem expense) {
        this.manager = manager;
        this.expense = expense;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.manager.deleteExpense(this.expense);
    }
}
