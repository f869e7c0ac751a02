package com.talvaza.glibrary.amodule.expense.activity;

import com.google.android.material.snackbar.Snackbar;

class UsersErrorListener implements c.b.a.s.a_2 {

    final AddExpense expense;

    UsersErrorListener(AddExpense addExpense){
        expense = addExpense;
    }

    /**
     * Still adds the placeholder and builds the adapter, so the form opens without a user list.
     */
    @Override
    public void a(c.b.a.x error) {
        expense.progressDialog.dismiss();
        expense.users.add("0~Select User");
        Snackbar.a(expense.rootLayout, "Users Not Found!!", Snackbar.LENGTH_LONG).l();
        expense.setupAdapter(expense.users);
    }
}
