package com.talvaza.glibrary.amodule.periodicals.activity;

import c.b.a.s;
import c.b.a.x;

class PeriodicalErrorListener implements s.a_2 {
    final ManagePeriodical periodicalActivity;

    PeriodicalErrorListener(ManagePeriodical activity) {
        this.periodicalActivity = activity;
    }

    /**
     * Only closes the progress dialog; the error is neither shown nor logged.
     */
    @Override
    public void a(x error) {
        this.periodicalActivity.progressDialog.dismiss();
    }
}
