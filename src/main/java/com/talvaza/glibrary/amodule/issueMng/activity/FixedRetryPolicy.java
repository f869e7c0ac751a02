package com.talvaza.glibrary.amodule.issueMng.activity;

import c.b.a.u;
import c.b.a.x;

/**
 * Both getters return 500000. The error hook ignores its argument and never throws.
 */
class FixedRetryPolicy implements u {
    private final ManageIssued activity;

    FixedRetryPolicy(ManageIssued activity) {
        this.activity = activity;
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
    public void a(x error) {

    }
}
