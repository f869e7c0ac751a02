package com.talvaza.glibrary.amodule.role.activity;

import c.b.a.u;
import c.b.a.x;

class LongTimeoutRetryPolicy implements u {
    final AddRole role;

    LongTimeoutRetryPolicy(AddRole role) {
        this.role = role;
    }

    /**
     * Both methods return 500000. The error hook is empty, so nothing changes between attempts.
     */
    @Override
    public int a() {
        return 500000;
    }

    @Override
    public void a(x error) {

    }

    @Override
    public int b() {
        return 500000;
    }
}
