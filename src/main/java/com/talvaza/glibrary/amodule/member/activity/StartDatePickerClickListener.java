/*
 * Each click opens a fresh DatePickerFragment for the membership start date on AddMember's
 * fragment manager, passing stDate under the showDialog argument key.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class StartDatePickerClickListener implements View.OnClickListener {
    final AddMember addMember;

    StartDatePickerClickListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onClick(View view) {
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        // This string is the only difference between the four AddMember date-picker listeners.
        bundle.putString("showDialog", "stDate");
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(this.addMember.getFragmentManager(), "Date Picker");
    }
}
