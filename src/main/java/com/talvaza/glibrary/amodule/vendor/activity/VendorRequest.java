/*
 * StringRequest that posts AddVendor's form values as form parameters, reading them from the
 * activity when Volley asks for the body.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class VendorRequest extends StringRequest {
    final AddVendor owner;

    VendorRequest(AddVendor owner, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The edit key is added only in update mode and carries the editId set by populateFields;
        // add requests leave it out.
        if (owner.mode.equalsIgnoreCase("update")) {
            params.put("edit", owner.editId);
        }
        params.put("name", owner.name);
        params.put("tin_no", owner.tinNo);
        params.put("mobile_no", owner.mobileNo);
        params.put("address", owner.address);
        // libid and log_by come from the session values AddVendor read in onCreate.
        params.put("libid", owner.libId);
        params.put("log_by", owner.userId);
        return params;
    }
}
