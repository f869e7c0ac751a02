/*
 * Validates the two password entries in the order empty, shorter than 8 characters, confirmation
 * empty, mismatch, showing a toast for the first rule broken; only when all pass does it call
 * updatePassword.
 */
package com.talvaza.glibrary.user.memprofile;

import android.view.View;
import android.widget.Toast;

class SavePasswordClickListener implements View.OnClickListener {

    final MemProfileActivity activity;

    SavePasswordClickListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // Stored on the activity before validation so PasswordRequest can read it; it is
        // overwritten on every click even when validation fails.
        activity.password = activity.newPasswordField.getText().toString();
        String cnfPassword = activity.confirmPasswordField.getText().toString();

        if (activity.password.equals("")){
            Toast.makeText(activity, "Enter Password", Toast.LENGTH_SHORT).show();

        } else if (activity.password.length() < 8){
            Toast.makeText(activity, "password should be minimum 8 characters", Toast.LENGTH_SHORT).show();

        } else if (cnfPassword.equals("")){
            Toast.makeText(activity, "confirm the password", Toast.LENGTH_SHORT).show();

        } else if (activity.password.equals(cnfPassword)){

            activity.updatePassword();

        } else {
            Toast.makeText(activity, "Password donot match", Toast.LENGTH_SHORT).show();
        }
    }
}
