/*
 * Builds the POST request that deletes a periodical. Volley encodes the getParams map into the
 * body, pairing the id to delete with the activity's library and user ids.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeleteRequest extends StringRequest{
    final ManagePeriodical periodical;
    final String deleteId;

    DeleteRequest(ManagePeriodical periodical, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deleteId) {
        super(method, url, listener, errorListener);
        this.periodical = periodical;
        this.deleteId = deleteId;
    }

    /**
     * libId and userId are read from the activity when Volley builds the body, so their values at
     * send time are the ones used.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("delete", deleteId);
        params.put("libid", periodical.libId);
        params.put("log_by", periodical.userId);
        return params;
    }
}
