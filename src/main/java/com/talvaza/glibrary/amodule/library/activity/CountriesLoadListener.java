package com.talvaza.glibrary.amodule.library.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CountriesLoadListener implements Response.Listener<JSONArray> {
    final OrganizationDetail organization;
    final String countryId;

    CountriesLoadListener(OrganizationDetail organizationDetail, String countryId) {
        this.organization = organizationDetail;
        this.countryId = countryId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The placeholder pair keeps countryIds and countryNames aligned index for index.
        organization.countryNames.add("Select Country");
        organization.countryIds.add("");
        for (int i = 0; i < response.length(); i++) {
            JSONObject selectedTitle;
            try {
                selectedTitle = response.getJSONObject(i);
                // Storing id and values in their appropriate lists
                String countryName = selectedTitle.getString("name");
                organization.countryIds.add(selectedTitle.getString("id"));
                organization.countryNames.add(countryName);
            } catch (JSONException e) {
                // A bad entry is logged and the loop continues with the next one.
                e.printStackTrace();
            }
        }
        organization.countryAdapter = new ArrayAdapter<>(organization.getBaseContext(), R.layout.spinner_item, organization.countryNames);
        organization.countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        organization.countrySpinner.setAdapter(organization.countryAdapter);
        // Matching is by id, ignoring case; an empty countryId matches the placeholder at index 0.
        for (int n = 0; n < organization.countryNames.size(); n++) {
            if (countryId.equalsIgnoreCase(organization.countryIds.get(n))) {
                // getPosition returns the first entry with that name, so a repeated name selects
                // its first occurrence.
                int spinnerPosition = organization.countryAdapter.getPosition(organization.countryNames.get(n));
                organization.countrySpinner.setSelection(spinnerPosition);
                break;
            }
        }
    }
}
