package com.talvaza.glibrary.amodule.reports.books;

import c.b.a.x;

/**
 * Only closes the progress dialog; no message is shown and the list is not reloaded.
 */
class DeleteErrorListener implements c.b.a.s.a_2{
    final ManageBookReport report;

    DeleteErrorListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void a(x error) {
        this.report.progressDialog.dismiss();
    }
}
