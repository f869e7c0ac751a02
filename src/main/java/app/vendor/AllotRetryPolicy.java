package app.vendor;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class AllotRetryPolicy implements RetryPolicy {
    final VendorAdapter adapter;

    AllotRetryPolicy(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Both getters return a fixed 50000. retry rethrows the error it receives, so no retry is made.
     */
    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
