package com.talvaza.glibrary.amodule.subject.activity;

import android.content.DialogInterface;

/**
 * Does nothing, so the subject is kept when the dialog closes.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    private final ManageSubject activity;

    CancelDeleteListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
