/*
 * Builds the form fields for the delete POST. The shelf id is fixed when the request is
 * constructed, while the library and user ids are read from the activity when Volley asks for the
 * body.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteShelfRequest extends StringRequest {
    final BShelfManagment managementActivity;
    final String shelfId;

    DeleteShelfRequest(BShelfManagment managementActivity, int method, String url,
                       Response.Listener<String> responseListener,
                       Response.ErrorListener errorListener, String shelfId) {
        super(method, url, responseListener, errorListener);
        this.managementActivity = managementActivity;
        this.shelfId = shelfId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("delete", shelfId);
        map.put("libid", managementActivity.libSubsId);
        map.put("log_by", managementActivity.userId);
        return map;
    }
}
