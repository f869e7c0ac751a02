/*
 * Empties memberStatus, shows the member scanner panel again and calls initMemScanner so a new
 * member code can be scanned.
 */
package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class ClearMemberClickListener implements View.OnClickListener {
    final BookIssue issue;

    ClearMemberClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        issue.memberStatus = "";
        issue.scannerMemLayout.setVisibility(View.VISIBLE);
        issue.initMemScanner();
    }
}
