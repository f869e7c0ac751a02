package com.talvaza.glibrary.amodule.issue;

import android.text.Editable;
import android.text.TextWatcher;

class DiscountWatcher implements TextWatcher {
    final BookIssue bookIssue;
    DiscountWatcher(BookIssue bookIssue) {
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
        // The due amount follows every change of the discount or of the paid amount.
        bookIssue.calculateDue();
    }
}
