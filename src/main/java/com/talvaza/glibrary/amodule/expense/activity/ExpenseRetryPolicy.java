package com.talvaza.glibrary.amodule.expense.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Attached by updateExpense to the edit request; both int callbacks return 50000 and the error
 * callback rethrows the error.
 */
class ExpenseRetryPolicy implements RetryPolicy {

    final AddExpense expense;

    ExpenseRetryPolicy(AddExpense addExpense){
        expense = addExpense;
    }

    @Override
    public int getCurrentTimeout() {
        int SOCKET_TIMEOUT = 50000;
        return SOCKET_TIMEOUT;
    }

    @Override
    public int getCurrentRetryCount() {
        int SOCKET_TIMEOUT = 50000;
        return SOCKET_TIMEOUT;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

};
