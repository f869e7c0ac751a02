package com.talvaza.glibrary.amodule.subject.activity;

import android.content.DialogInterface;

/**
 * Holds the id chosen when the dialog was built, so the delete targets that row.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final ManageSubject activity;
    private final String subjectId;

    ConfirmDeleteListener(ManageSubject activity, String subjectId) {
        this.activity = activity;
        this.subjectId = subjectId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSubject(subjectId);
    }
}
