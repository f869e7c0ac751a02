/*
 * Appends a blank row to the form's shared expenses list and scrolls to it. rowCount is recomputed
 * from the list size first, so the new row always goes at the end. Needs setupAdapter to have set
 * adapter.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.view.View;

import app.expense.adapter.ExpenseItem;

class AddRowClickListener implements View.OnClickListener {

    final AddExpense expense;

    AddRowClickListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onClick(View v) {
        // add a new row
        expense.rowCount = expense.expenses.size();
        expense.expenses.add(expense.rowCount, new ExpenseItem("","",""));
        expense.adapter.notifyItemInserted(expense.rowCount);
        expense.recyclerView.scrollToPosition(expense.rowCount); // scroll
    }
}
