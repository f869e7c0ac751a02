package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout is milliseconds per attempt, so 50000 is 50 seconds. Volley stops retrying
 * only when retry throws, and this retry throws the error it is given.
 */
class PaymentRetryPolicy implements RetryPolicy {

    final AddPayment activity;

    public int getCurrentRetryCount() {
        return 50000;
    }

    public int getCurrentTimeout() {
        return 50000;
    }

    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    PaymentRetryPolicy(AddPayment addPayment) {
        activity = addPayment;
    }
}
