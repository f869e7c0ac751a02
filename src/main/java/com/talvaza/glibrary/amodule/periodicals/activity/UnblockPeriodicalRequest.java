/*
 * Volley string request for unblocking one periodical; the id given at construction is sent as
 * "unblock" along with the activity's library and user ids.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class UnblockPeriodicalRequest extends StringRequest {
    final ManagePeriodical periodicalActivity;
    final String unblockId;

    UnblockPeriodicalRequest(ManagePeriodical activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String unblockId) {
        super(method, url, listener, errorListener);
        periodicalActivity = activity;
        this.unblockId = unblockId;
    }

    /**
     * Volley builds the form body from this map when it sends the request, so libId and userId are
     * taken from the activity then and later changes to them are picked up.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("unblock", unblockId);
        params.put("libid", periodicalActivity.libId);
        params.put("log_by", periodicalActivity.userId);
        return params;
    }
}
