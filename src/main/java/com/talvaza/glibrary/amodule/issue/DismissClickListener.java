package com.talvaza.glibrary.amodule.issue;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
   final BookIssue bookIssue;
    DismissClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
