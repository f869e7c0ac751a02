/*
 * Maps the checked radio button to ManageVendor.filter and reloads the list with the new value.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class OnFilterChangedListener implements RadioGroup.OnCheckedChangeListener {
    final ManageVendor owner;

    OnFilterChangedListener(ManageVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_ass:
                owner.filter = "ass";
                break;
            case R.id.rb_unass:
                owner.filter = "unass";
                break;
            // Any other id, such as the -1 that RadioGroup reports when its selection is cleared,
            // leaves filter unchanged and skips the reload.
            default:
                return;
        }
        owner.loadVendors(owner.filter);
    }
}
