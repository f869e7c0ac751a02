package app.membertype.manage;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return fixed values. retry rethrows the error, so no further attempt is made.
 */
class MemberTypeRetryPolicy implements RetryPolicy {
    final MemberTypeAdapter adapter;

    MemberTypeRetryPolicy(MemberTypeAdapter adapter) {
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
