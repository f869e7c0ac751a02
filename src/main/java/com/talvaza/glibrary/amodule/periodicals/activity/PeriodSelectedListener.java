/*
 * Copies the label at the position the user picks in the period spinner into the form activity's
 * periodType field.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen period label; validateAndSave refuses the "Select Period" placeholder.
 */
class PeriodSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddPeriodical activity;

    PeriodSelectedListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes periodTypes directly, so that list must hold the spinner's items in
        // the same order.
        activity.periodType = activity.periodTypes.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
