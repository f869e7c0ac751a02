/*
 * Submit handler that trims the four form fields into AddVendor's fields, then checks them in the
 * order name, mobile, GST, address. The first empty field shows a Snackbar and stops the check,
 * and only a fully filled form reaches submitVendor.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class AddVendorClickListener implements View.OnClickListener {
    final AddVendor owner;

    AddVendorClickListener(AddVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The values are stored on the owner before they are checked, because VendorRequest reads
        // them from there when the request is sent.
        owner.name = owner.nameField.getText().toString().trim();
        owner.address = owner.addressField.getText().toString().trim();
        owner.tinNo = owner.gstField.getText().toString().trim();
        owner.mobileNo = owner.mobileField.getText().toString().trim();

        // Because the text is trimmed first, input made only of spaces counts as empty: a name of
        // "  " shows the name message.
        if (owner.name.equalsIgnoreCase("")) {
            Snackbar.make(owner.rootLayout, "Please enter vendor name", Snackbar.LENGTH_LONG).show();
        }else if (owner.mobileNo.equals("")) {
            Snackbar.make(owner.rootLayout, "Enter cell phone", Snackbar.LENGTH_LONG).show();
        }
        else if (owner.tinNo.equals("")) {
            Snackbar.make(owner.rootLayout, "Enter gst number", Snackbar.LENGTH_LONG).show();
        }
        else if (owner.address.equals("")) {
            Snackbar.make(owner.rootLayout, "Enter address", Snackbar.LENGTH_LONG).show();
        }
        else {
            owner.submitVendor();
        }
    }
}
