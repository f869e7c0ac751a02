/*
 * When the user list fails, the form still opens. The dialog is dismissed, users holds only the
 * "0~Select User" entry, a Snackbar reports the failure, and setupAdapter runs just as on success.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import com.google.android.material.snackbar.Snackbar;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class UsersErrorListener implements Response.ErrorListener {

    final AddExpense expense;

    UsersErrorListener(AddExpense addExpense){
        expense = addExpense;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        expense.progressDialog.dismiss();
        expense.users.add("0~Select User");
        Snackbar.make(expense.rootLayout, "Users Not Found!!", Snackbar.LENGTH_LONG).show();
        expense.setupAdapter(expense.users);
    }
}
