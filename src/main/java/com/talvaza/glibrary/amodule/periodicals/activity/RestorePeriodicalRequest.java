/*
 * Volley string request that sends a restore action for one periodical, posting the given id
 * together with the library and user ids held by ManagePeriodical.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class RestorePeriodicalRequest extends StringRequest {
    final ManagePeriodical periodicalActivity;
    final String restoreId;

    RestorePeriodicalRequest(ManagePeriodical activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String restoreId) {
        super(method, url, listener, errorListener);
        periodicalActivity = activity;
        this.restoreId = restoreId;
    }

    /**
     * Volley calls this when it builds the request body, so libId and userId are read from the
     * activity at that moment, not when the request was constructed.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("restore", restoreId);
        params.put("libid", periodicalActivity.libId);
        params.put("log_by", periodicalActivity.userId);
        return params;
    }
}
