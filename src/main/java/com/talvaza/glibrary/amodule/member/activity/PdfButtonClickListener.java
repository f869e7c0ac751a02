/*
 * Shows a "Generating PDF" progress dialog on MemberInvoice, then schedules PdfGenerateRunnable
 * 200 ms later.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

class PdfButtonClickListener implements View.OnClickListener {

    final MemberInvoice invoice;

    public void onClick(View view) {
        invoice.progressDialog = new ProgressDialog(invoice);
        invoice.progressDialog.setTitle("Please Wait...");
        invoice.progressDialog.setMessage("Generating PDF");
        invoice.progressDialog.show();
        (new Handler()).postDelayed(new PdfGenerateRunnable(this), 200L);
    }

    PdfButtonClickListener(MemberInvoice memberInvoice) {
        invoice = memberInvoice;
    }
}
