package com.talvaza.glibrary.amodule.periodicals.activity;

import java.util.HashMap;
import java.util.Map;

import app.volley.o;
import c.b.a.s;

/**
 * Form-posts an unblock for one periodical, tagged with the library and the acting user.
 */
class UnblockPeriodicalRequest extends o {
    final ManagePeriodical periodicalActivity;
    final String unblockId;

    UnblockPeriodicalRequest(ManagePeriodical activity, int method, String url, s.b_2 listener, s.a_2 errorListener, String unblockId) {
        super(method, url, listener, errorListener);
        periodicalActivity = activity;
        this.unblockId = unblockId;
    }

    @Override
    protected Map<String, String> q() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("unblock", unblockId);
        params.put("libid", periodicalActivity.libSubsId);
        params.put("log_by", periodicalActivity.userId);
        return params;
    }
}
