/*
 * POST request that saves a rack name, building its form fields from the AddJalraFen screen that
 * created it.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RackSaveRequest extends StringRequest {
    final AddJalraFen activity;

    RackSaveRequest(AddJalraFen activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Only update mode sends "edit", with the id filled in by fillFields; add mode leaves the
        // key out, so no rack id is sent.
        if (this.activity.mode.equalsIgnoreCase("update")) {
            params.put("edit", this.activity.jalraFenId);
        }

        params.put("book_rack", this.activity.rackName);
        params.put("libid", this.activity.libSubsId);

        params.put("log_by", this.activity.userId);
        return params;
    }
}
