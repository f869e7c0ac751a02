/*
 * Runs the member search when the keyboard's Done action fires. It trims the typed text and stores
 * it on the activity. If the text is non-empty it filters the list; otherwise it hides the clear
 * icon and the not-found label.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MemberManagment activity;

    SearchEditorActionListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // Other actions return false so default handling continues.
        if(actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        }
        else {
            // Trimmed before the check, so "  ann " searches for "ann" and whitespace-only input
            // counts as empty.
            activity.searchKeyword = activity.etsearch.getText().toString().trim();
            if(!activity.searchKeyword.equals("")) {
                activity.filterMembers(activity.searchKeyword);
                activity.iv_cross.setVisibility(View.VISIBLE);
            }
            else {
                // An empty search only hides these two views; the list is not refiltered here.
                activity.iv_cross.setVisibility(View.GONE);
                activity.tv_notfound.setVisibility(View.GONE);
            }
        }

        // Done always returns true, marking the action as consumed.
        return handled;
    }
}
