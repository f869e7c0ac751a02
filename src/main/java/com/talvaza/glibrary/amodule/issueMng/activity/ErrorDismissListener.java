package com.talvaza.glibrary.amodule.issueMng.activity;

import c.b.a.s;
import c.b.a.x;

/**
 * A failed delete only closes the progress dialog: no reload, no message.
 */
class ErrorDismissListener implements s.a_2 {
    private final ManageIssued activity;

    ErrorDismissListener(ManageIssued activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.progressDialog.dismiss();
    }
}
