package com.talvaza.glibrary.amodule.library.activity;

import com.talvaza.glibrary.R;

class ImageLoadCallback implements c.g.a.l {
    final OrganizationDetail organization;

    ImageLoadCallback(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void a() {
        // Shows the naimage placeholder; onSuccess leaves the loaded image unchanged.
        organization.logoImage.setImageResource(R.drawable.naimage);
    }
}
