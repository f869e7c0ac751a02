package com.talvaza.glibrary.amodule.dashborad.activity;

import c.b.a.s;
import c.b.a.x;

class SessionErrorListener implements s.a_2 {
    final MainActivity activity;

    SessionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request still calls loadSessionData(""), like the success path, so the screen
     * carries on either way.
     */
    @Override
    public void a(x error) {
        this.activity.loadSessionData("");
    }
}
