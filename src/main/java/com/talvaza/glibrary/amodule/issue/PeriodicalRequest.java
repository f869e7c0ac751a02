/*
 * Supplies the periodical lookup parameters. Volley calls getParams at send time, so the
 * periodical id and member id are read from the screen's fields, through the click listener that
 * made the request.
 */
package com.talvaza.glibrary.amodule.issue;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PeriodicalRequest extends StringRequest {
    final FetchPeriodicalClickListener fetchPeriodicalClickListener;

    PeriodicalRequest(FetchPeriodicalClickListener fetchPeriodicalClickListener, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.fetchPeriodicalClickListener = fetchPeriodicalClickListener;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Unlike the book lookup, both values are trimmed, so spaces around the entered text are
        // not sent.
        params.put("p_id", fetchPeriodicalClickListener.issue.pidEdit.getText().toString().trim());
        params.put("id", fetchPeriodicalClickListener.issue.memIdEdit.getText().toString().trim());
        return params;
    }
}
