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
            activity.searchKeyword = activity.etsearch.getText().toString().trim();
            // The input is trimmed. A blank query hides the clear icon and no-result view without
            // reloading.
            if(!activity.searchKeyword.equals("")) {
                activity.filterMembers(activity.searchKeyword);
                activity.iv_cross.setVisibility(0);
            }
            else {
                activity.iv_cross.setVisibility(8);
                activity.tv_notfound.setVisibility(8);
            }
        }

        return handled;
    }
}
