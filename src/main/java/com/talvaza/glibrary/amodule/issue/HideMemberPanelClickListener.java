/*
 * Hides the member scanner panel on click; memberStatus and the member scanner are left as they
 * are.
 */
package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class HideMemberPanelClickListener implements View.OnClickListener {
    final BookIssue issue;

    HideMemberPanelClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        issue.scannerMemLayout.setVisibility(View.GONE);
    }
}
