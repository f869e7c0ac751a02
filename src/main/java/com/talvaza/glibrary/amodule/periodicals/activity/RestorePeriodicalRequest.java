package com.talvaza.glibrary.amodule.periodicals.activity;

import java.util.HashMap;
import java.util.Map;

import app.volley.o;
import c.b.a.s;

/**
 * Form-posts a restore for one periodical, tagged with the library and the acting user.
 */
class RestorePeriodicalRequest extends o {
    final ManagePeriodical periodicalActivity;
    final String restoreId;

    RestorePeriodicalRequest(ManagePeriodical activity, int method, String url, s.b_2 listener, s.a_2 errorListener, String restoreId) {
        super(method, url, listener, errorListener);
        periodicalActivity = activity;
        this.restoreId = restoreId;
    }

    @Override
    protected Map<String, String> q() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("restore", restoreId);
        params.put("libid", periodicalActivity.libSubsId);
        params.put("log_by", periodicalActivity.userId);
        return params;
    }
}
