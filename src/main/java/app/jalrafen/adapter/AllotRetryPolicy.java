package app.jalrafen.adapter;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: both values are the constant 50000, and the error hook rethrows the error, so a failed request is not retried.
 */
class AllotRetryPolicy implements RetryPolicy {
    final RackAdapter rackAdapter;

    AllotRetryPolicy(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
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
