/*
 * Opens DatePickerFragment through the platform (non-AndroidX) fragment manager, passing
 * showDialog="expenseday" in its arguments; the fragment handles the chosen date itself.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class DatePickerClickListener implements View.OnClickListener {

    final AddExpense expense;

    DatePickerClickListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onClick(View v) {
        DialogFragment datepickerFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString("showDialog", "expenseday");
        datepickerFragment.setArguments(args);
        datepickerFragment.show(expense.getFragmentManager(), "Date Picker");
    }

}
