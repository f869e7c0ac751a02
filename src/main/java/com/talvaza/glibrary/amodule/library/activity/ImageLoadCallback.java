package com.talvaza.glibrary.amodule.library.activity;

import com.squareup.picasso.Callback;
import com.talvaza.glibrary.R;

class ImageLoadCallback implements Callback {
    final OrganizationDetail organization;

    ImageLoadCallback(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        // Shows the naimage placeholder; onSuccess leaves the loaded image unchanged.
        organization.logoImage.setImageResource(R.drawable.naimage);
    }
}
