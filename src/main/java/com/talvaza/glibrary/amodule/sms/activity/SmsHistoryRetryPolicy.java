package com.talvaza.glibrary.amodule.sms.activity;

import c.b.a.u;
import c.b.a.x;

/**
 * Returns 500000 from both a() and b(), and ignores the error passed to a(x).
 */
class SmsHistoryRetryPolicy implements u {
    private final SmsHistory activity;

    SmsHistoryRetryPolicy(SmsHistory activity) {
        this.activity = activity;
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
