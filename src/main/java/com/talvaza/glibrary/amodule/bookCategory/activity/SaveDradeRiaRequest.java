/*
 * POST request that saves a new or edited book category. Volley calls getParams when it builds the
 * form body, so the values are read from AddDradeRia's fields at that moment, after
 * SubmitClickListener has set them. Add mode sends four keys, and update mode adds "edit" carrying
 * editId, making five.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SaveDradeRiaRequest extends StringRequest {
    private final AddDradeRia activity;

    SaveDradeRiaRequest(AddDradeRia activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (activity.mode.equalsIgnoreCase("update")) {
            params.put("edit", activity.editId);
        }
        params.put("book_category", activity.bookCategory);
        params.put("book_alias", activity.bookAlias);
        params.put("libid", activity.libSubsId);
        params.put("log_by", activity.userId);
        return params;
    }
}
