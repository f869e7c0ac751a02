/*
 * Opens the password section of MemProfileActivity when the change-password link is tapped,
 * showing the card and enabling both password fields that onCreate leaves hidden.
 */
package com.talvaza.glibrary.user.memprofile;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener{

    final MemProfileActivity activity;

    ChangePasswordClickListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view){
        activity.passwordCard.setVisibility(View.VISIBLE);
        activity.confirmPasswordField.setEnabled(true);
        activity.newPasswordField.setEnabled(true);
    }
}
