package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: a 500000 ms timeout and a retry count of 500000. retry passes the error on, so the
 * request fails without being retried.
 */
class ExpenseListRetryPolicy implements RetryPolicy {
    final ExpenseManager manager;

    ExpenseListRetryPolicy(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
