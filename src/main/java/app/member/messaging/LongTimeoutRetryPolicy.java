package app.member.messaging;

/**
 * Same shape as ShortTimeoutRetryPolicy, with values ten times larger; the error hook does
 * nothing.
 */
class LongTimeoutRetryPolicy implements c.b.a.u {
    final MemberAdapter host;

    LongTimeoutRetryPolicy(MemberAdapter adapter) {
        host = adapter;
    }

    @Override
    public int a() {
        return 500000;
    }

    @Override
    public int b() {
        return 500000;
    }

    @Override
    public void a(c.b.a.x error) {
    }
}
