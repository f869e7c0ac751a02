package com.talvaza.glibrary.amodule.books.activity;

/**
 * Both a() and b() return 5000000. a(x) has an empty body, so it throws nothing.
 */
class ExtendedRetryPolicy implements c.b.a.u {
    final ManageBook activity;

    ExtendedRetryPolicy(ManageBook activity) {
        this.activity = activity;
    }


    @Override
    public int a() {
        return 5000000;
    }

    @Override
    public void a(c.b.a.x volleyError) {
    }

    @Override
    public int b() {
        return 5000000;
    }
}
