package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
   final BookIssue bookIssue;
    ScanClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        // Each click flips the scanner, which is the same call a successful accession read makes.
        bookIssue.fetchBookDetails();
    }
}
