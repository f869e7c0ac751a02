package com.talvaza.glibrary.amodule.library.activity;

import c.b.a.x;

import com.google.android.material.snackbar.Snackbar;

class CountriesErrorListener implements c.b.a.s.a_2 {
    final OrganizationDetail organization;

    CountriesErrorListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void a(x error) {
        // Only the placeholder is added, keeping both lists aligned; no adapter is set here.
        organization.countryNames.add("Select Country");
        organization.countryIds.add("");
        Snackbar.make(organization.mainLayout, "Something Went Wrong!!", Snackbar.LENGTH_LONG).l();
    }
}
