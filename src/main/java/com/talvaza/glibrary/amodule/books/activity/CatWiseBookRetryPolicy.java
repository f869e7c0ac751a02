package com.talvaza.glibrary.amodule.books.activity;

/**
 * Fixed-value implementation: a() and b() both return 5000000, and a(error) does nothing.
 */
class CatWiseBookRetryPolicy implements c.b.a.u {
    final ManageCatWiseBook activity;

    CatWiseBookRetryPolicy(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public int a() {
        return 5000000;
    }

    @Override
    public int b() {
        return 5000000;
    }

    @Override
    public void a(c.b.a.x volleyError) {
    }
}
