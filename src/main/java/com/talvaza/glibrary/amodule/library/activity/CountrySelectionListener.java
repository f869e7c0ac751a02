package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
    final OrganizationDetail organization;

    CountrySelectionListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // On selecting a spinner item
        if (!organization.countryIds.get(position).equals("")) {
            organization.draftRemark = organization.countryIds.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {

    }
}
