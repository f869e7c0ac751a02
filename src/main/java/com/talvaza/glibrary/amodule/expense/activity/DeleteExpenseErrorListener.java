/*
 * Volley error callback for the expense delete request. It only dismisses the manager's progress
 * dialog: no message is shown and no reload happens.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteExpenseErrorListener  implements Response.ErrorListener {
    final ExpenseManager manager;

    DeleteExpenseErrorListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.manager.progressDialog.dismiss();
    }
}
