/*
 * Handles the No button of the book-request confirmation dialog. It does nothing, so the dialog
 * simply closes without sending a request.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MemAllBooks activity;

    CancelDialogListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
