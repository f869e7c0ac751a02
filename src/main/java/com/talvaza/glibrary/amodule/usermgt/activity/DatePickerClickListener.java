/*
 * Opens a DatePickerFragment dialog on click, passing the argument showDialog="userdob" in its
 * bundle.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class DatePickerClickListener implements View.OnClickListener{
    final AddUser addUser;

    DatePickerClickListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dialogFragment = new DatePickerFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("showDialog", "userdob");
        dialogFragment.setArguments(bundle);
        // The framework getFragmentManager fits because the dialog is held as an
        // android.app.DialogFragment; "Date Picker" is the fragment tag.
        dialogFragment.show(this.addUser.getFragmentManager(), "Date Picker");
    }
}
