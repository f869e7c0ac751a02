package com.talvaza.glibrary.amodule.periodicals.activity;

import c.b.a.u;
import c.b.a.x;

/**
 * Returns 500000 from both int getters and ignores every error passed to a(x).
 */
class RestoreRetryPolicy implements u {
    final ManagePeriodical periodicalActivity;

    RestoreRetryPolicy(ManagePeriodical activity) {
        periodicalActivity = activity;
    }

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
