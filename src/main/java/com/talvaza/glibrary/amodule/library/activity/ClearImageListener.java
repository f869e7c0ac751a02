package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class ClearImageListener implements View.OnClickListener {
    final OrganizationDetail organization;

    ClearImageListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onClick(View view) {
        // Clearing the bitmap also changes what SaveClickListener encodes on the next save.
        organization.photoBitmap = null;
        organization.cancelImage.setVisibility(View.GONE);
        organization.logoImage.setImageResource(R.drawable.upload_image);
        // Non-empty, so the save request sends "blank" as the logo unless SaveClickListener
        // overwrites draftStatus.
        organization.draftStatus = "blank";
    }
}
