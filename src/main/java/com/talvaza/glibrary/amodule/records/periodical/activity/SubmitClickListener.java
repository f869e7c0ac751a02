/*
 * Starts a periodical lookup when Submit is tapped. The typed text is stored in
 * activity.periodicalId for loadRecords to read, and an empty field gets a snackbar instead of a
 * request.
 */
package com.talvaza.glibrary.amodule.records.periodical.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener {

    private final PeriodicalRecord activity;

    SubmitClickListener(PeriodicalRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.periodicalId = activity.periodicalIdInput.getText().toString();
        // Only zero-length text is refused; a lone space is still sent, encoded as %20.
        if (activity.periodicalId.isEmpty()){
            Snackbar.make(activity.rootLayout, "Please Enter Periodical Id", Snackbar.LENGTH_LONG).show();
        } else {
            activity.loadRecords();
        }
    }
}
