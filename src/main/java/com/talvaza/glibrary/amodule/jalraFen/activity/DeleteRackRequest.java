/*
 * POST request that deletes one rack, sending its id together with the library and user ids of the
 * management screen as form fields.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteRackRequest extends StringRequest {
    final JalraFenManagment jalraFenManagment;
    final String rackId;

    DeleteRackRequest(JalraFenManagment activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id) {
        super(method, url, listener, errorListener);
        this.jalraFenManagment = activity;
        this.rackId = id;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("delete", this.rackId);
        params.put("libid", this.jalraFenManagment.libId);
        params.put("log_by", this.jalraFenManagment.userId);
        return params;
    }
}
