/*
 * Empties the search box and hides the clear button. The list is not reloaded here.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;

class SearchClearListener implements View.OnClickListener{
    final ManagePeriodical periodical;

    SearchClearListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public void onClick(View v) {
        periodical.searchEdit.setText("");
        periodical.clearButton.setVisibility(View.GONE);
    }
}
