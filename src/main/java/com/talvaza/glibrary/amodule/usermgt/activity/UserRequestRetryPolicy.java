package com.talvaza.glibrary.amodule.usermgt.activity;

/**
 * Both getters return the same 500000 figure that AddUser uses for saves. Errors passed in are not
 * acted on.
 */
class UserRequestRetryPolicy implements c.b.a.u {
    final UserManagment userManagment;

    UserRequestRetryPolicy(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public int b() {
        return 500000;
    }

    @Override
    public int a() {
        return 500000;
    }

    @Override
    public void a(c.b.a.x volleyError) {

    }
}
