package com.talvaza.glibrary.amodule.books.activity;

/**
 * Keeps the constructor's method and URL unchanged and overrides nothing.
 */
class DashboardRequest extends c.b.a.a.o {
    final ManageBook activity;

    DashboardRequest(ManageBook manageBook, int i, String url, c.b.a.s.b_2 responseListener, c.b.a.s.a_2 errorListener) {
        super(i, url, responseListener, errorListener);
        activity = manageBook;
    }
}
