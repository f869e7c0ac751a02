package com.talvaza.glibrary.amodule.issue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BookAccNoWatcher implements android.text.TextWatcher {
   final BookIssue bookIssue;
    BookAccNoWatcher(BookIssue bookIssue) {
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
        // Trimmed, so spaces alone count as empty.
        bookIssue.accNo = bookIssue.accNoEdit.getText().toString().trim();
        if (!bookIssue.accNo.equals("")) {
            bookIssue.bsubmitText.setVisibility(View.VISIBLE);
        } else {
            // An empty accession number resets the fields filled for the book; the issue date
            // returns to defaultIssueDate, not blank.
            bookIssue.bsubmitText.setVisibility(View.GONE);
            bookIssue.titleEdit.setText("");
            bookIssue.dueDateText.setText("");
            bookIssue.issueDateText.setText(bookIssue.todayDate);
        }
    }
}
