package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: a 50000 ms timeout and a retry count of 50000. retry changes nothing and rethrows
 * the error, so a failed request is not attempted again.
 */
class ExpenseManagerRetryPolicy implements RetryPolicy {
    final ExpenseManager manager;

    ExpenseManagerRetryPolicy(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
