package member.dashboard;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the fixed value 50000; retry throws the error on.
 */
class DashboardRetryPolicy implements RetryPolicy {
    final DashboardFragment fragment;

    DashboardRetryPolicy(DashboardFragment fragment) {
        this.fragment = fragment;
    }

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
