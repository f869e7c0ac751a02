/*
 * Volley string request that sends an unblock value for ManageCatWiseBook as form parameters, with
 * the library id and the user id.
 */
package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class UnblockBookRequest extends StringRequest {
    final ManageCatWiseBook activity;
    final String unblockValue;

    UnblockBookRequest(ManageCatWiseBook activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String isUnblock) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.unblockValue = isUnblock;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("unblock", unblockValue);
        params.put("libid", activity.libSubsId);
        params.put("log_by", activity.userId);
        return params;
    }
}
