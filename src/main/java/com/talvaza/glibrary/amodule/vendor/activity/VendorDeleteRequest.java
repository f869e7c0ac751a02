/*
 * Volley string request that deletes a vendor, sending the id to delete and the screen's library
 * and user ids as form parameters.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class VendorDeleteRequest extends StringRequest {
    final String deleteId;
    final ManageVendor manageVendor;

    VendorDeleteRequest(ManageVendor manageVendor, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deleteId) {
        super(method, url, listener, errorListener);
        this.manageVendor = manageVendor;
        this.deleteId = deleteId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this when it builds the request body, so libId and userId are read at that
        // moment, not at construction.
        HashMap hashMap = new HashMap();
        hashMap.put("delete", this.deleteId);
        hashMap.put("libid", this.manageVendor.libId);
        hashMap.put("log_by",this.manageVendor.userId);
        return hashMap;
    }
}
