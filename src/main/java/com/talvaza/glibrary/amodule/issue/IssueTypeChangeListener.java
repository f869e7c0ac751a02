package com.talvaza.glibrary.amodule.issue;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class IssueTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BookIssue bookIssue;
    IssueTypeChangeListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_book:
                // These two codes are the exact strings the submit requests compare against.
                bookIssue.itemType = "book";
                break;
            case R.id.rb_periodical:
                bookIssue.itemType = "peri";
                break;
            // Unknown ids leave issueType unchanged and skip the form refresh.
            default:
                return;
        }
        bookIssue.resetForm();
    }
}
