/*
 * Each change passes the whole current text to the adapter's filter.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the file list by name as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {
    final HistoryQRcode activity;

    SearchTextWatcher(HistoryQRcode activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter works off the main thread, and a newer request cancels pending ones, so
        // fast typing settles on the latest text.
        activity.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
