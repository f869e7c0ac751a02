/*
 * Cancel button handler for the password section: hides the password card and disables both
 * password fields, undoing what ChangePasswordClickListener enables.
 */
package com.talvaza.glibrary.user.memprofile;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MemProfileActivity activity;

    CancelClickListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view){
        activity.passwordCard.setVisibility(View.GONE);
        activity.newPasswordField.setEnabled(false);
        activity.confirmPasswordField.setEnabled(false);
    }
}
