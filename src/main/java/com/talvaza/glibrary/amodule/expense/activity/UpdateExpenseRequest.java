/*
 * Supplies the POST form for the edit request. Volley calls getParams when it builds the body, so
 * the values are the AddExpense fields as they stand then, after collectExpenses. exp_id and
 * org_id come from selectedExpense through getEntryId and getRemark, so it needs edit mode with a
 * non-null selectedExpense. amount is sent via String.valueOf, e.g. 16.5 as "16.5".
 */
package com.talvaza.glibrary.amodule.expense.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class UpdateExpenseRequest  extends StringRequest {
    final AddExpense expense;

    UpdateExpenseRequest(AddExpense addExpense, int method, String url,
                         Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method,
                url,
                listener,
                errorListener);
        expense = addExpense;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        params.put("exp_id", expense.selectedExpense.getEntryId());
        params.put("date", expense.date);
        params.put("title", expense.title);
        params.put("description", expense.description);
        params.put("f_amount", String.valueOf(expense.amount));
        params.put("libid", expense.libId);
        params.put("log_by", expense.userId);
        params.put("org_id", expense.selectedExpense.getRemark());
        return params;
    }
}
