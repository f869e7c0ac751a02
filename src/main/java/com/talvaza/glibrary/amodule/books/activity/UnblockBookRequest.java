package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the unblock flag along with the library and user ids taken from the owning activity.
 */
class UnblockBookRequest extends c.b.a.a.o {
    final ManageCatWiseBook activity;
    final String unblockValue;

    UnblockBookRequest(ManageCatWiseBook activity, int method, String url, c.b.a.s.b_2<String> listener, c.b.a.s.a_2 errorListener, String isUnblock) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.unblockValue = isUnblock;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("unblock", unblockValue);
        params.put("libid", activity.libSubsId);
        params.put("log_by", activity.userId);
        return params;
    }
}
