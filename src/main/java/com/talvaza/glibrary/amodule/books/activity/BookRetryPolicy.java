package com.talvaza.glibrary.amodule.books.activity;

/**
 * Same fixed values as CatWiseBookRetryPolicy: a() and b() return 5000000, and a(error) does
 * nothing.
 */
class BookRetryPolicy implements c.b.a.u {
    final ManageCatWiseBook activity;

    BookRetryPolicy(ManageCatWiseBook manageCatWiseBook) {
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
