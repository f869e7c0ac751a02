package app.member.messaging;

/**
 * Same shape as LongTimeoutRetryPolicy, with values one tenth as large; the error hook does
 * nothing.
 */
class ShortTimeoutRetryPolicy implements c.b.a.u {
    final MemberAdapter host;
    ShortTimeoutRetryPolicy(MemberAdapter adapter) {
        host = adapter;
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
    public void a(c.b.a.x error) {
    }
}
