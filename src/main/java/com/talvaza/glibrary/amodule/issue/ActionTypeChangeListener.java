/*
 * Reacts to the radio group that picks issue, return or reissue by storing that mode on the shared
 * BookIssue screen, selecting the book radio, relabelling the submit button and then resetting the
 * form.
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class ActionTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BookIssue issue;

    ActionTypeChangeListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every mode falls back to book as the item type and sets the button label.
        // SubmitClickListener picks its branch from that label text.
        switch (checkedId) {
            case R.id.rb_issue:
                issue.issueMode = "issue";
                issue.bookRadio.setChecked(true);
                issue.itemType = "book";
                issue.submitButton.setText("Issue");
                break;
            case R.id.rb_return:
                issue.issueMode = "return";
                issue.bookRadio.setChecked(true);
                issue.itemType = "book";
                issue.submitButton.setText("Submit");
                break;
            case R.id.rb_reissue:
                issue.issueMode = "reissue";
                issue.bookRadio.setChecked(true);
                issue.itemType = "book";
                issue.submitButton.setText("Reissue");
                break;
            // Any other checked id returns here, so resetForm is skipped and the mode, item type
            // and form stay as they were.
            default:
                return;
        }
        // This runs only after one of the three modes is stored, so the reset already sees the new
        // issueMode and itemType.
        issue.resetForm();
    }
}
