/*
 * POST request that deletes one book category. Volley calls getParams when it builds the form
 * body, so the library and user ids are read from ManageDradeRia at that moment, not when the
 * request was created. For example, an id of 12 sends delete=12 together with the activity's libid
 * and log_by values.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteDradeRiaRequest extends StringRequest {
    private final ManageDradeRia activity;
    private final String categoryId;

    DeleteDradeRiaRequest(ManageDradeRia activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String categoryId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("delete", categoryId);
        params.put("libid", activity.libId);
        params.put("log_by", activity.userId);
        return params;
    }
}
