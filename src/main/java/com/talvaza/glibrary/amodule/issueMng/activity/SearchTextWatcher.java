/*
 * Keeps activity.searchText as the trimmed search input and shows the clear icon only while that
 * text is non-empty.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    private final ManageIssued activity;

    SearchTextWatcher(ManageIssued activity) {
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

        activity.searchText = activity.searchInput.getText().toString().trim();

        // Whitespace-only input trims to empty, e.g. three spaces hide the icon.
        if(!activity.searchText.equals("")){
            activity.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearSearchButton.setVisibility(View.GONE);
        }

    }
}
