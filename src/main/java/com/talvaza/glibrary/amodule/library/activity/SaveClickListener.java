package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SaveClickListener implements View.OnClickListener {
    final OrganizationDetail organization;

    SaveClickListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onClick(View view) {
        // Taking every component value into draft
        organization.draftCity = organization.nameEdit.getText().toString().trim();
        organization.draftState = organization.addressEdit.getText().toString().trim();
        organization.draftEmail = organization.address2Edit.getText().toString().trim();
        organization.draftGstNo = organization.cityEdit.getText().toString().trim();
        organization.draftMidPrefix = organization.stateEdit.getText().toString().trim();
        organization.draftDueDate = organization.emailEdit.getText().toString().trim();
        organization.draftCountry = organization.websiteEdit.getText().toString().trim();
        organization.draftPhone = organization.phoneEdit.getText().toString().trim();
        organization.draftWebsite = organization.ownerContactEdit.getText().toString().trim();
        organization.draftOwnerContact = organization.gstNoEdit.getText().toString().trim();
        organization.draftLogo = organization.midPrefixEdit.getText().toString().trim();
        if (organization.yesRadio.isChecked()) {
            organization.draftNote = "Yes";
        } else {
            organization.draftNote = "No";
        }
        // Encoded on every save, even with no new image.
        organization.draftAddress = organization.encodeBitmap(organization.photoBitmap);
        // Draft is updated only if the logo is newly prepared
        if (!organization.draftAddress.equals(organization.encodedLogo)) {
            organization.draftStatus = organization.draftAddress;
        }
        // Checks run in order and only the first empty field is reported. The messages follow the
        // boxes, not draft names: draftState comes from addressEdit, draftEmail from address2Edit.
        if (organization.draftCity.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter Organization Name", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftState.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter Branch Name", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftEmail.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter Organization Address", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftPhone.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter Organization Phone", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftWebsite.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter Organization Owner No.", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftGstNo.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter City", Snackbar.LENGTH_LONG).show();
        } else if (organization.draftMidPrefix.equals("")) {
            Snackbar.make(organization.mainLayout, "Enter State", Snackbar.LENGTH_LONG).show();
        } else {
            // saveAction decides whether OrganizationSaveRequest sends the "edit" id.
            organization.submitOrganization(organization.saveAction);
        }
    }
}
