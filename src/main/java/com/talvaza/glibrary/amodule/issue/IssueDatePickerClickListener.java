package com.talvaza.glibrary.amodule.issue;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.talvaza.glibrary.helper.DatePickerFragment;

class IssueDatePickerClickListener implements View.OnClickListener {
    final BookIssue bookIssue;
    IssueDatePickerClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        DialogFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // DatePickerFragment reads this key to know which field to fill; dueTime is passed along
        // with it.
        args.putString("showDialog", "issueDate");
        args.putString("dueTime", bookIssue.dueTime);
        fragment.setArguments(args);
        fragment.show(bookIssue.getFragmentManager(), "Date Picker");
    }
}
