package com.talvaza.glibrary.amodule.vendor.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * On a failed request, only the progress dialog is closed and no message is shown.
 */
class VendorErrorListener implements s.a_2
{
    final ManageVendor manageVendor;

    VendorErrorListener(ManageVendor manageVendor) {
        this.manageVendor = manageVendor;
    }

    @Override
    public void a(x error)
    {
        manageVendor.progressDialog.dismiss();
    }
}
