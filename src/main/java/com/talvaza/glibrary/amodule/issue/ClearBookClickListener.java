/*
 * Clears the stored barcode status, shows the book scanner panel again and restarts the scanner so
 * a new book barcode can be read.
 */
package com.talvaza.glibrary.amodule.issue;

import android.view.View;

class ClearBookClickListener implements View.OnClickListener {
    final BookIssue issue;

    ClearBookClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        issue.barcodeStatus = "";
        issue.scannerLayout.setVisibility(View.VISIBLE);
        issue.initScanner();
    }
}
