/*
 * Handles a failed edit request by dismissing the shared progress dialog and clearing description
 * and amount. No message is shown, so the form just stays open.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditExpenseErrorListener  implements Response.ErrorListener {

    final AddExpense expense;

    EditExpenseErrorListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        expense.progressDialog.dismiss();
        expense.description = "";
        expense.amount = 0;
    }
}
