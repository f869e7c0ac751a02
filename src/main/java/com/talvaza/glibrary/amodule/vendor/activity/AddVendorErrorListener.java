package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A network failure only closes the dialog and leaves the form as filled.
 */
class AddVendorErrorListener implements Response.ErrorListener {
    final AddVendor owner;

    AddVendorErrorListener(AddVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.progressDialog.dismiss();
    }
}
