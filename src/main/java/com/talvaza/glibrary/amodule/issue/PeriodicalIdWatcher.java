package com.talvaza.glibrary.amodule.issue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PeriodicalIdWatcher implements TextWatcher {
    final BookIssue bookIssue;
    PeriodicalIdWatcher(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Read back and trimmed, so spaces alone count as an empty id.
        bookIssue.periodicalId = bookIssue.periodicalIdField.getText().toString().trim();
        if (!bookIssue.periodicalId.equals("")) {
            bookIssue.periodicalClearButton.setVisibility(View.VISIBLE);
        } else {
            // An empty id resets every field filled from the periodical; the issue date returns to
            // its default rather than blank.
            bookIssue.periodicalClearButton.setVisibility(View.GONE);
            bookIssue.titleField.setText("");
            bookIssue.dueDateField.setText("");
            bookIssue.issueDateField.setText(bookIssue.defaultIssueDate);
            bookIssue.expDateField.setText("");
        }
    }
}
