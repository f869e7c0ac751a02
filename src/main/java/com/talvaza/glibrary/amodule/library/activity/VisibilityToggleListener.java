package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;
import android.widget.CompoundButton;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    final OrganizationDetail organization;

    VisibilityToggleListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Visibility of layout is set Visible or Gone
        if (isChecked) {
            // GONE, not INVISIBLE, so the due-date layout takes no space while unchecked.
            organization.autoDueDateLayout.setVisibility(View.VISIBLE);
        } else {
            organization.autoDueDateLayout.setVisibility(View.GONE);
        }
    }
}
