/*
 * Delayed step for ManageVendor's add menu item: it dismisses the progressDialog opened there,
 * then starts AddVendor without finishing ManageVendor.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.content.Intent;

class AddVendorNavigator implements Runnable {
    final ManageVendor owner;

    AddVendorNavigator(ManageVendor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        Intent intent = new Intent(owner.getBaseContext(), AddVendor.class);
        owner.startActivity(intent);
    }
}
