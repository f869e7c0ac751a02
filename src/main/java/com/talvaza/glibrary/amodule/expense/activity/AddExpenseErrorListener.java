/*
 * Volley error callback for the add-expense request: it dismisses the progress dialog held by
 * AddExpense and resets the description to an empty string and the amount to zero.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddExpenseErrorListener implements Response.ErrorListener {
    final AddExpense expense;

    AddExpenseErrorListener(AddExpense expense) {
        this.expense = expense;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.expense.progressDialog.dismiss();
        this.expense.description = "";
        this.expense.amount = 0;
    }
}
