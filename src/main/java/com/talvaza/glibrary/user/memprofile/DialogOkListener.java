/*
 * Ok-button handler for the error dialog that ProfileResponseListener shows; its onClick does
 * nothing, so pressing Ok only closes the dialog.
 */
package com.talvaza.glibrary.user.memprofile;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {

    final ProfileResponseListener owner;

    DialogOkListener(ProfileResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){

    }
}
