package app.member.messaging;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Same shape as LongTimeoutRetryPolicy, with values one tenth as large; the error hook
 * rethrows the error so the request is not retried.
 */
class ShortTimeoutRetryPolicy implements RetryPolicy {
    final MemberAdapter host;
    ShortTimeoutRetryPolicy(MemberAdapter adapter) {
        host = adapter;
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
