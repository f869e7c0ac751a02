/*
 * POST body for deleting one expense. getParams combines the entry id of the item captured at
 * construction with the library and user ids read from ExpenseManager when Volley builds the body.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import app.expense.adapter.ExpenseItem;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeleteExpenseRequest   extends StringRequest{
    final ExpenseManager manager;
    final ExpenseItem expenseItem;

    DeleteExpenseRequest(ExpenseManager manager, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, ExpenseItem expenseItem) {
        super(method, url, listener, errorListener);
        this.manager = manager;
        this.expenseItem = expenseItem;
    }

    @Override
    protected Map<String, String> getParams() {
        // exp_id is fixed by the item passed to the constructor. libid and log_by are read from
        // the manager at send time.
        Map<String, String> data = new HashMap<>();
        data.put("exp_id", this.expenseItem.getEntryId());
        data.put("libid", this.manager.libId);
        data.put("log_by", this.manager.userId);
        return data;
    }
}
