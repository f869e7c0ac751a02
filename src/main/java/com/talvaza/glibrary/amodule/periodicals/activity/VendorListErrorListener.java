/*
 * Gives the vendor spinner a usable state when the vendor list request fails.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.talvaza.glibrary.R;

/**
 * On failure the vendor spinner gets the placeholder alone, mapped to an empty vendor id.
 */
class VendorListErrorListener implements Response.ErrorListener {
    final AddPeriodical activity;

    VendorListErrorListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The placeholder name and its empty id are appended together, so the two lists stay
        // aligned by position.
        activity.vendorNames.add("Select Vendor");
        activity.vendorIds.add("");
        activity.vendorAdapter = new ArrayAdapter<String>(activity.getBaseContext(), R.layout.spinner_item, activity.vendorNames);
        activity.vendorAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        activity.vendorSpinner.setAdapter(activity.vendorAdapter);
        // Enabled here just as in the success path, so the form remains usable with only the
        // placeholder.
        activity.vendorSpinner.setEnabled(true);
    }
}
