/*
 * Runs a keyword search when the keyboard's Done action is pressed. Non-empty text starts a search
 * load and shows the clear button; blank text hides the list and the clear button.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener{
    final MemAllBooks activity;

    SearchEditorListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
    {
        boolean consumed = false;
        // Only the Done action is handled and reported as consumed; other actions return false so
        // the default handling applies.
        if (i == EditorInfo.IME_ACTION_DONE) {
            // The text is trimmed, so input of only spaces counts as empty and starts no load.
            activity.searchKeyword = activity.searchEditText.getText().toString().trim();

            if (!activity.searchKeyword.equals("")) {
                activity.loadBooks(activity.searchKeyword);
                activity.clearSearchButton.setVisibility(View.VISIBLE);
            } else {
                activity.searchKeyword = "";
                activity.clearSearchButton.setVisibility(View.GONE);
                activity.bookList.setVisibility(View.GONE);
            }
            consumed = true;
        }
        return consumed;
    }
}
