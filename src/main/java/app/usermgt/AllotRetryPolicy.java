/*
 * Retry policy for the allot request: a 50000 ms timeout, and retry rethrows the error so the
 * first failure ends the request.
 */
package app.usermgt;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class AllotRetryPolicy implements RetryPolicy {
    final UserAdapter adapter;

    AllotRetryPolicy(UserAdapter adapter) {
        this.adapter = adapter;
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
        // Volley then delivers this error to the request's error listener.
        throw error;
    }
}
