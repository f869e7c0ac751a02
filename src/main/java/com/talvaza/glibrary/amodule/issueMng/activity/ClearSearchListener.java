/*
 * Clears the search box when the cross icon next to it is tapped.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    private final ManageIssued activity;

    ClearSearchListener(ManageIssued activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Emptying the text fires SearchTextWatcher, which then hides this cross icon again.
        activity.searchInput.setText("");
    }
}
