package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.snackbar.Snackbar;

class CountriesErrorListener implements Response.ErrorListener {
    final OrganizationDetail organization;

    CountriesErrorListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the placeholder is added, keeping both lists aligned; no adapter is set here.
        organization.countryNames.add("Select Country");
        organization.countryIds.add("");
        Snackbar.make(organization.mainLayout, "Something Went Wrong!!", Snackbar.LENGTH_LONG).show();
    }
}
