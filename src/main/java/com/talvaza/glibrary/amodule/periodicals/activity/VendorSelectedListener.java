package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen vendor: its id in placeholderOne (sent as "vendor") and its name in
 * placeholderTwo. The placeholder at index 0 gives an empty id.
 */
class VendorSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddPeriodical activity;

    VendorSelectedListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.placeholderOne = activity.vendorIds.get(position);
        activity.placeholderTwo = activity.vendorNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
