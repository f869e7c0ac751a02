package app.membertype.manage;

import c.b.a.RetryPolicy;
import c.b.a.VolleyError;

/**
 * a() and b() return fixed values. retry ignores the error and returns normally.
 */
class MemberTypeRetryPolicy implements RetryPolicy {
    final MemberTypeAdapter adapter;

    MemberTypeRetryPolicy(MemberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public int b() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
    }
}
