package com.talvaza.glibrary.amodule.library.activity;

import android.content.DialogInterface;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final OrganizationDetail organization;
    final CharSequence[] options;

    ImageSourceDialogListener(OrganizationDetail organizationDetail, CharSequence[] options) {
        this.organization = organizationDetail;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Matching is by label text, so relabelling an option in the array breaks it; other labels
        // do nothing.
        if (options[i].equals("Choose from Library")) {
            // Set before pickImage so the chosen source is known there.
            organization.draftName = "Choose from Library";
            organization.pickImage();
        } else if (options[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
