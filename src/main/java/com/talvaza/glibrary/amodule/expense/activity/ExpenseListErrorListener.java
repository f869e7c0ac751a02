/*
 * Volley error callback for loading the expense list. It hides the progress bar and the list and
 * writes 0 into the average view, without showing the user any message.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExpenseListErrorListener  implements Response.ErrorListener {
    final ExpenseManager manager;

    ExpenseListErrorListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.manager.progressBar.setVisibility(View.GONE);
        this.manager.recyclerView.setVisibility(View.GONE);
        this.manager.expenseAverageView.setText("0");
    }
}
