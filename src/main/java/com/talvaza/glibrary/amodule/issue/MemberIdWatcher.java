package com.talvaza.glibrary.amodule.issue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class MemberIdWatcher implements android.text.TextWatcher {
    final BookIssue bookIssue;

    MemberIdWatcher(BookIssue bookIssue) {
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
        // Read back from the field and trimmed, so text of only spaces counts as empty.
        bookIssue.selectedMemberId = bookIssue.memIdEdit.getText().toString().trim();
        if (!bookIssue.selectedMemberId.equals("")) {
            bookIssue.submitText.setVisibility(View.VISIBLE);
        } else {
            // Clearing the id also clears the name looked up for it.
            bookIssue.submitText.setVisibility(View.GONE);
            bookIssue.memNameEdit.setText("");
        }
    }
}
