package com.talvaza.glibrary.amodule.issue;

import c.b.a.u;
import c.b.a.x;

class MemberNameRetryPolicy implements u {
    final MemberNameClickListener clickListener;
    MemberNameRetryPolicy(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public int a() {
        // Both getters return the same fixed 500000. The error hook is empty and never throws.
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
