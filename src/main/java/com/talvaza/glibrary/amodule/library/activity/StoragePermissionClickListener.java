package com.talvaza.glibrary.amodule.library.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class StoragePermissionClickListener implements View.OnClickListener {
    final OrganizationDetail organization;

    StoragePermissionClickListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onClick(View view) {
        // Checking the ability to read image from gallery
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks apply from API 23; the request result comes back with code
            // 123, so that code must match where it is handled.
            if (ContextCompat.checkSelfPermission(organization, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted; request the permission
                ActivityCompat.requestPermissions(organization,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        123);
            } else {
                // The dialog opens only when the permission is already held; a fresh request ends
                // this click without it.
                organization.showImageSourceDialog();
            }
        } else {
            // Below API 23 the permission is granted at install.
            organization.showImageSourceDialog();
        }
    }
}
