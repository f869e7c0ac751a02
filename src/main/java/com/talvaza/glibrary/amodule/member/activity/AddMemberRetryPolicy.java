package com.talvaza.glibrary.amodule.member.activity;

/**
 * Both getters return 50000, a tenth of the member list value; the error callback does nothing.
 */
class AddMemberRetryPolicy implements c.b.a.u {
    final AddMember addMember;

    AddMemberRetryPolicy(AddMember addMember) {
        this.addMember = addMember;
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
