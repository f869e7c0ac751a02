package com.talvaza.glibrary.amodule.subject.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * On failure only the dialog closes, and the entered name stays for another try.
 */
class AddSubjectErrorListener implements s.a_2 {
    private final AddSubject activity;

    AddSubjectErrorListener(AddSubject activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.progressDialog.dismiss();
    }
}
