/*
 * Handles the server's reply to an expense delete. The progress dialog is closed first, and the
 * reply string is parsed with JsonParser. The error field, compared as text, then chooses between
 * a success toast followed by a reload and a snackbar showing error_msg.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteExpenseResponseListener  implements Response.Listener<String> {
    final ExpenseManager manager;

    DeleteExpenseResponseListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String response) {
        this.manager.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // Only the exact text false counts as success. On success the list is fetched again
            // with the manager's current selectedFilter and periodLabel, so the view stays on the
            // same filter.
            if (jsonObject.getString("error").equals("false")) {

                Toast.makeText(this.manager, "Expanse Deleted Successfully", Toast.LENGTH_SHORT).show();
                this.manager.loadExpenses(this.manager.selectedFilter, this.manager.periodLabel);

            } else {
                String message = jsonObject.getString("error_msg");
                Snackbar.make(this.manager.mainLayout, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply without error or error_msg ends up here. The list is still reloaded, so the
            // screen is refreshed even though the outcome could not be read.
            this.manager.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(this.manager.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            this.manager.loadExpenses(this.manager.selectedFilter, this.manager.periodLabel);
        }
    }
}
