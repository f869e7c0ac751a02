/*
 * Gives the category allot request a 50000 ms (50 second) timeout. retry rethrows the error it
 * receives, so Volley passes the first failure to DradeRiaAllotError without a second attempt.
 */
package app.draderia.adapter;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class DradeRiaRetryPolicy implements RetryPolicy {
    final DradeRiaAdapter adapter;

    DradeRiaRetryPolicy(DradeRiaAdapter adapter) {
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
        throw error;
    }
}
