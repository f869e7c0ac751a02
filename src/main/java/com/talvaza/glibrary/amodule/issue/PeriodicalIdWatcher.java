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
        bookIssue.periodicalId = bookIssue.pidEdit.getText().toString().trim();
        if (!bookIssue.periodicalId.equals("")) {
            bookIssue.psubmitText.setVisibility(View.VISIBLE);
        } else {
            // An empty id resets every field filled from the periodical; the issue date returns to
            // its default rather than blank.
            bookIssue.psubmitText.setVisibility(View.GONE);
            bookIssue.titleEdit.setText("");
            bookIssue.dueDateText.setText("");
            bookIssue.issueDateText.setText(bookIssue.todayDate);
            bookIssue.pexpiryDateText.setText("");
        }
    }
}
