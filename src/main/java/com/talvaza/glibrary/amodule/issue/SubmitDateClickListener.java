/*
 * A click opens BookIssue's date picker for the submit date text view, which that picker is given
 * to fill.
 */
package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class SubmitDateClickListener implements View.OnClickListener {
   final BookIssue bookIssue;
    SubmitDateClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        bookIssue.showDatePicker(bookIssue.submitDateText);
    }
}
