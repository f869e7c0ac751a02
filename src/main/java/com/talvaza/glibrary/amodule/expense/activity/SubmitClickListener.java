/*
 * Submit handler. collectExpenses must run before validateAndSubmit, because validation reads the
 * date, title, description and flag that collection sets.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddExpense expense;

    SubmitClickListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onClick(View v) {
        expense.collectExpenses();
        // then do validation
        expense.validateAndSubmit();
    }
}
