package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed request, only the progress dialog is closed and no message is shown.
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
    }
}
