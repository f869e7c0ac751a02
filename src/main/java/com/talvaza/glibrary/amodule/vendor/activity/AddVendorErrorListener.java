package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

/**
 * A network failure closes the dialog, tells the user and leaves the form as filled.
 */
class AddVendorErrorListener implements Response.ErrorListener {
    final AddVendor owner;

    AddVendorErrorListener(AddVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.progressDialog.dismiss();
        Toast.makeText(owner.progressDialog.getContext(), "Vendor could not be saved. Please try again.", Toast.LENGTH_LONG).show();
    }
}
