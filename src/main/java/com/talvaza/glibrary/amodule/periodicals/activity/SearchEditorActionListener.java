/*
 * On the keyboard's Done action, stores the trimmed search text and loads periodicals filtered by
 * it, showing the search status view. Blank input instead hides the status view and the clear
 * button.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final ManagePeriodical periodical;

    SearchEditorActionListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            periodical.searchText = periodical.searchEdit.getText().toString().trim();
            // Trimming first means input made only of spaces counts as empty and triggers no
            // request.
            if(!periodical.searchText.equals("")){
                periodical.loadPeriodicals(periodical.searchText);
                periodical.searchStatus.setVisibility(View.VISIBLE);
            }else{
                periodical.searchStatus.setVisibility(View.GONE);
                periodical.clearButton.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }
}
