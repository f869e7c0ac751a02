package com.talvaza.glibrary.amodule.dashborad.activity;

import c.b.a.u;
import c.b.a.x;

// Returns the same fixed value for both policy settings and ignores retries
class FixedRetryPolicy implements u {
    final MainActivity activity;

    FixedRetryPolicy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        return 50000;
    }

    /**
     * Neither throws nor changes state, so both getters keep returning 50000 after every call.
     */
    @Override
    public void a(x error) {
    }

    @Override
    public int b() {
        return 50000;
    }
}
