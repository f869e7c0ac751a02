package com.talvaza.glibrary.amodule.dashborad.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * A failed member-type request still calls loadDashboard, so the chain always finishes.
 */
class MemberTypeErrorListener implements s.a_2 {
    final MainActivity activity;

    MemberTypeErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.loadDashboard();
    }
}
