package app.member.messaging;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Same shape as ShortTimeoutRetryPolicy, with values ten times larger; the error hook does
 * nothing.
 */
class LongTimeoutRetryPolicy implements RetryPolicy {
    final MemberAdapter host;

    LongTimeoutRetryPolicy(MemberAdapter adapter) {
        host = adapter;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
