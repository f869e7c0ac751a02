package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

/**
 * On a failed request, the progress dialog is closed and the user is told.
 */
class VendorErrorListener implements Response.ErrorListener
{
    final ManageVendor manageVendor;

    VendorErrorListener(ManageVendor manageVendor) {
        this.manageVendor = manageVendor;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        manageVendor.progressDialog.dismiss();
        Toast.makeText(manageVendor, "Vendor could not be deleted. Please try again.", Toast.LENGTH_LONG).show();
    }
}
