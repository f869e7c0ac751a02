/*
 * Handles the No button of the delete dialog built in DeleteClickListener by cancelling the
 * dialog, leaving the file in place.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    DeleteCancelListener(DeleteClickListener deleteClickListener) {
        listener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
