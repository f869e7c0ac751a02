/*
 * Copies the name, mobile and email text into MemProfileActivity, rejects the first empty one with
 * a toast in that order, and otherwise calls updateProfile; values are not trimmed, so a single
 * space counts as filled.
 */
package com.talvaza.glibrary.user.memprofile;

import android.view.View;
import android.widget.Toast;

class SaveProfileClickListener implements View.OnClickListener{

    final MemProfileActivity activity;

    SaveProfileClickListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){

        // Assigned before the checks, so the activity fields hold the latest text even when
        // validation stops the save.
        activity.applicantName = activity.nameField.getText().toString();
        activity.mobile = activity.mobileField.getText().toString();
        activity.email = activity.emailField.getText().toString();

        if (activity.applicantName.equals("")){
            Toast.makeText(activity, "Name is empty", Toast.LENGTH_SHORT).show();

        } else if (activity.mobile.equals("")){
            Toast.makeText(activity, "Mobile number is empty", Toast.LENGTH_SHORT).show();

        } else if (activity.email.equals("")){
            Toast.makeText(activity, "Enter Email", Toast.LENGTH_SHORT).show();

        } else {
            activity.updateProfile();
        }
    }
}
