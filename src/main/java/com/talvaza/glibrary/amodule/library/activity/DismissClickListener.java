/*
 * Dialog button listener that only dismisses the dialog it was pressed on, holding a reference to
 * the ManageLimitRunnable that built it.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ManageLimitRunnable limitRunnable;

    DismissClickListener(ManageLimitRunnable limitRunnableVar) {
        limitRunnable = limitRunnableVar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
