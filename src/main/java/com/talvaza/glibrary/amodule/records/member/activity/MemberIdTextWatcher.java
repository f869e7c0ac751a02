package com.talvaza.glibrary.amodule.records.member.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the member id clears the shown records and hides the list.
 */
class MemberIdTextWatcher implements TextWatcher {
    private final MemberRecord activity;

    MemberIdTextWatcher(MemberRecord activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            // The list is null until the first search.
            if (activity.records != null) {
                activity.records.clear();
            }
            activity.reportList.setVisibility(View.GONE);
        }
    }
}
