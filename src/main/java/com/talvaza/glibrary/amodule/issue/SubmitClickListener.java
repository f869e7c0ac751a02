package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
   final BookIssue bookIssue;
    SubmitClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        // The submit date view itself is handed to submitIssue.
        bookIssue.showDatePicker(bookIssue.submitDateText);
    }
}
