/*
 * Builds the POST request that blocks a periodical. Volley encodes the map from getParams into the
 * request body, combining the given block value with the library and user ids held by the
 * ManagePeriodical activity.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class BlockRequest extends StringRequest{
    final ManagePeriodical periodical;
    final String blockValue;

    BlockRequest(ManagePeriodical periodical, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String blockValue) {
        super(method, url, listener, errorListener);
        this.periodical = periodical;
        this.blockValue = blockValue;
    }

    /**
     * The ids are read from the activity each time the body is built, not captured at
     * construction.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("block", blockValue);
        params.put("libid", periodical.libId);
        params.put("log_by", periodical.userId);
        return params;
    }
}
