package com.talvaza.glibrary.amodule.member.activity;

/**
 * Both getters return 500000; the error callback does nothing.
 */
class MemberListRetryPolicy implements c.b.a.u {
    final MemberManagment memberManagment;

    MemberListRetryPolicy(MemberManagment memberManagment) {
        this.memberManagment = memberManagment;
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
