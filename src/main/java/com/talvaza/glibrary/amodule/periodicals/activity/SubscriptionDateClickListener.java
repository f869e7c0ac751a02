package com.talvaza.glibrary.amodule.periodicals.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

/**
 * Opens the date picker for the subscription date; the picked date is written into its text view.
 */
class SubscriptionDateClickListener implements View.OnClickListener {
    final AddPeriodical activity;

    SubscriptionDateClickListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showDialog", "periSub");
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(activity.getFragmentManager(), "Date Picker");
    }
}
