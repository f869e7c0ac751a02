package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;

/**
 * Reads the form, then validates it and saves it.
 */
class SubmitClickListener implements View.OnClickListener {
    final AddPeriodical activity;

    SubmitClickListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readInputs();
        activity.validateAndSave();
    }
}
