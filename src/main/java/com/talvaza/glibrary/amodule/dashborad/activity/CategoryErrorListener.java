package com.talvaza.glibrary.amodule.dashborad.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * A failed category request still moves on to member types, so the load chain continues.
 */
class CategoryErrorListener implements s.a_2 {
    final MainActivity activity;

    CategoryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.loadMemberTypes();
    }
}
