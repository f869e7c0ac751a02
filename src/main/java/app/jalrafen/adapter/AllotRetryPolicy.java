package app.jalrafen.adapter;

import c.b.a.u;
import c.b.a.x;

/**
 * Fixed policy: both values are the constant 50000, and the error hook does nothing.
 */
class AllotRetryPolicy implements u {
    final RackAdapter rackAdapter;

    AllotRetryPolicy(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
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
    public void a(x error) {
    }
}
