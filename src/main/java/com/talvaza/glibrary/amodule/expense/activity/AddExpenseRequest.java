/*
 * Volley string request for adding an expense. Volley calls getParams when it builds the form
 * body, so the values sent are the AddExpense fields as they stand at that moment, not as they
 * were when the request was constructed.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class AddExpenseRequest extends StringRequest {
    final AddExpense expense;

    AddExpenseRequest(AddExpense expense, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.expense = expense;
    }

    @Override
    protected Map<String, String> getParams() {
        // Each key takes one AddExpense field as it is. Only amount is converted, to text with
        // String.valueOf, before it is sent.
        Map<String, String> data = new HashMap<String, String>();
        data.put("date", this.expense.date);
        data.put("title", this.expense.title);
        data.put("description", this.expense.description);
        data.put("f_amount", String.valueOf(this.expense.amount));
        data.put("libid", this.expense.libId);
        data.put("log_by", this.expense.userId);
        data.put("org_id", this.expense.orgId);
        return data;
    }
}
