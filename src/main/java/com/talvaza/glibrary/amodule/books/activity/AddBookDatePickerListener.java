/*
 * Click handler that opens a DatePickerFragment on the activity's fragment manager, tagged Date
 * Picker, and passes the argument showDialog set to bdate.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class AddBookDatePickerListener implements View.OnClickListener {
    final AddBook activity;

    AddBookDatePickerListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showDialog", "bdate");
        // Arguments are attached before show because a fragment's arguments cannot be replaced
        // once it is added.
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(this.activity.getFragmentManager(), "Date Picker");
    }
}
