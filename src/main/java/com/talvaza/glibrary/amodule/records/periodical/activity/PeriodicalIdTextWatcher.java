package com.talvaza.glibrary.amodule.records.periodical.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the periodical id clears the shown records and hides the list.
 */
class PeriodicalIdTextWatcher implements TextWatcher {
    private final PeriodicalRecord activity;

    PeriodicalIdTextWatcher(PeriodicalRecord activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            // The list is null until the first search.
            if (activity.records != null) {
                activity.records.clear();
            }
            activity.reportList.setVisibility(View.GONE);
        }
    }
}
