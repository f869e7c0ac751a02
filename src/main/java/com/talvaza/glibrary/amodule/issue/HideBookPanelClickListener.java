/*
 * Hides the book scanner panel on click and leaves the scanner and barcode status as they are.
 */
package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class HideBookPanelClickListener implements View.OnClickListener {
    final BookIssue issue;

    HideBookPanelClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        issue.scannerLayout.setVisibility(View.GONE);
    }
}
