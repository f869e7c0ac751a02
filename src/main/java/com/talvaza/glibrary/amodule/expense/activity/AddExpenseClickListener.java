/*
 * Handles the list screen's add button. If the session orgId contains "all", it only shows a
 * "Select a Library" toast. Otherwise it opens AddExpense with no expenseData extra, so the form
 * starts in add mode.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AddExpenseClickListener implements View.OnClickListener {
    final ExpenseManager manager;

    AddExpenseClickListener(ExpenseManager expenseManager) {
        manager = expenseManager;
    }

    @Override
    public void onClick(View v) {
        if (manager.orgId.contains("all"))
            Toast.makeText(manager, "Select a Library",Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(manager,AddExpense.class);
            manager.startActivity(intent);
        }
    }

}
