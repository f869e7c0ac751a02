package app.vendor;

import c.b.a.u;
import c.b.a.x;

class AllotRetryPolicy implements u {
    final VendorAdapter adapter;

    AllotRetryPolicy(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Both a() and b() return a fixed 50000. a(x) ignores the error it receives.
     */
    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void a(x error) {

    }

    @Override
    public int b() {
        return 50000;
    }
}
