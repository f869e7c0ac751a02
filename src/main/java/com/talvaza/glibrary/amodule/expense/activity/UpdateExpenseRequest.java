package com.talvaza.glibrary.amodule.expense.activity;

import java.util.HashMap;
import java.util.Map;

class UpdateExpenseRequest  extends c.b.a.a.o {
    final AddExpense expense;

    UpdateExpenseRequest(AddExpense addExpense, int method, String url,
                         c.b.a.s.b_2<String> listener,
                         c.b.a.s.a_2 errorListener) {
        super(method,
                url,
                listener,
                errorListener);
        expense = addExpense;
    }

    /**
     * selectedExpense must be set, as in edit mode. org_id comes from the edited item's getRemark,
     * not the session orgId. The amount is sent as a double, so 10 becomes "10.0".
     */
    @Override
    protected Map<String,String> q() {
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
