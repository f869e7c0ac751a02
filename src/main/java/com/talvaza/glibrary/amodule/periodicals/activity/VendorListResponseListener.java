/*
 * Turns the vendor array from the server into spinner entries by appending each name and id to the
 * activity's parallel lists. It then sets a new adapter on the spinner and selects the vendor
 * whose id matches currentVendorId.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the vendor spinner; in edit mode it selects the vendor whose id was handed in.
 */
class VendorListResponseListener implements Response.Listener<JSONArray> {
    final AddPeriodical activity;
    final String currentVendorId;

    VendorListResponseListener(AddPeriodical activity, String currentVendorId) {
        this.activity = activity;
        this.currentVendorId = currentVendorId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Index 0 is the placeholder with an empty id, so names and ids stay aligned by position.
        activity.vendorNames.add("Select Vendor");
        activity.vendorIds.add("");
        // Stays 0, the placeholder, when no entry's id equals currentVendorId.
        int selected = 0;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                String vendorId = jsonObject.getString("id");
                // The id is read first. If name is missing, the exception comes before either add,
                // so a bad entry is skipped without breaking the alignment.
                activity.vendorNames.add(jsonObject.getString("name"));
                activity.vendorIds.add(vendorId);
                if (currentVendorId.equals(jsonObject.getString("id"))) {
                    // size() - 1 is the index just added, and with duplicate ids the last match
                    // wins; for ids "7" and "9" with current "9", selected becomes 2 because index
                    // 0 is the placeholder.
                    selected = activity.vendorIds.size() - 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.vendorAdapter = new ArrayAdapter<String>(activity.getBaseContext(), R.layout.spinner_item, activity.vendorNames);
        activity.vendorAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        activity.vendorSpinner.setAdapter(activity.vendorAdapter);
        activity.vendorSpinner.setEnabled(true);
        // Set after the adapter, because the index refers to the new adapter's items.
        activity.vendorSpinner.setSelection(selected);
    }
}
