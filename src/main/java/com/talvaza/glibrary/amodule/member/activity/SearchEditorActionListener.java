package com.talvaza.glibrary.amodule.member.activity;

import android.view.KeyEvent;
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
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false so default handling
        // continues.
        if(actionId != 6) {
            handled = false;
        }
        else {
            activity.searchText = activity.searchInput.getText().toString().trim();
            // The input is trimmed. A blank query hides the clear icon and no-result view without
            // reloading.
            if(!activity.searchText.equals("")) {
                activity.loadMembers(activity.searchText);
                activity.clearSearchIcon.setVisibility(0);
            }
            else {
                activity.clearSearchIcon.setVisibility(8);
                activity.noResultView.setVisibility(8);
            }
        }

        return handled;
    }
}
