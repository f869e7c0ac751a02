/*
 * Receipt download handler. When storagePermissionGranted is false the click does nothing.
 * Otherwise it prepares loadingDialog, captures rootLayout as a bitmap at its current width and
 * height, and calls generatePdf.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.ProgressDialog;
import android.view.View;

class MemberReceiptDownloadClickListener implements View.OnClickListener {
    final MemberReceipt memberReceipt;

    MemberReceiptDownloadClickListener(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public void onClick(View view) {
        if (this.memberReceipt.storagePermissionGranted) {
            this.memberReceipt.loadingDialog = new ProgressDialog(this.memberReceipt);
            this.memberReceipt.loadingDialog.setMessage("Generating...");
            // pageBitmap is assigned before generatePdf runs, so that call sees this click's
            // capture.
            this.memberReceipt.pageBitmap = MemberReceipt.captureViewBitmap(this.memberReceipt.rootLayout, this.memberReceipt.rootLayout.getWidth(), this.memberReceipt.rootLayout.getHeight());
            this.memberReceipt.generatePdf();
        }
    }
}
