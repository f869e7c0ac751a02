package com.talvaza.glibrary.amodule.subject.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * On failure only the dialog closes, and the list is not reloaded.
 */
class DeleteSubjectErrorListener implements s.a_2 {
    private final ManageSubject activity;

    DeleteSubjectErrorListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.progressDialog.dismiss();
    }
}
