/*
 * Each click opens a fresh DatePickerFragment for the date of birth on AddMember's fragment
 * manager, passing dob under the showDialog argument key.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class DobDatePickerClickListener implements View.OnClickListener {
    final AddMember addMember;

    DobDatePickerClickListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onClick(View view) {
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        // This string is the only difference between the four AddMember date-picker listeners.
        bundle.putString("showDialog", "dob");
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(this.addMember.getFragmentManager(), "Date Picker");
    }
}
