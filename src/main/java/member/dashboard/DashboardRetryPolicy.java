package member.dashboard;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * a() and b() both return the fixed value 50000; retry takes no action.
 */
class DashboardRetryPolicy implements RetryPolicy {
    final DashboardFragment fragment;

    DashboardRetryPolicy(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public int b() {
        return 50000;
    }
}
