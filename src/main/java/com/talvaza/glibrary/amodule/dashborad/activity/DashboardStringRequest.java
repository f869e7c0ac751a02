package com.talvaza.glibrary.amodule.dashborad.activity;

import c.b.a.s;

/**
 * Only keeps a reference to the activity; every argument goes straight to the superclass.
 */
class DashboardStringRequest extends c.b.a.a.o {
    final MainActivity activity;

    DashboardStringRequest(MainActivity activity, int method, String url, s.b_2 listener, s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
