/*
 * Builds the form fields for the add or update POST from the activity's fields as they stand when
 * Volley asks for the body.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddShelfRequest extends StringRequest {
    final AddBShelf activity;

    AddShelfRequest(AddBShelf activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Only an update sends "edit" with the shelf id; in add mode the server gets no id.
        if(activity.mode.equalsIgnoreCase("update"))
            map.put("edit", activity.shelfId);
        map.put("bookshelf", activity.shelfName);
        map.put("libid", activity.libSubsId);
        map.put("log_by", activity.userId);
        return map;
    }
}
