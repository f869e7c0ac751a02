package com.talvaza.glibrary.amodule.issue;

import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;

class BarcodeResultRunnable implements Runnable {
    final BarcodeProcessorListener processor;
    final SparseArray<Barcode> barcodes;
    BarcodeResultRunnable(BarcodeProcessorListener barcodeProcessorListener, SparseArray<Barcode> barcodes) {
        this.processor = barcodeProcessorListener;
        this.barcodes = barcodes;
    }
    @Override
    public void run() {
        // The empty status lets only the first delivered result fill the field. Runnables still
        // queued afterwards see "Response" and do nothing.
        if (processor.bookIssue.barcodeStatus.isEmpty()) {
            processor.bookIssue.barcodeStatus = "Response";
            // Removes only pending posts of this one instance.
            processor.bookIssue.handler.removeCallbacks(BarcodeResultRunnable.this);
            processor.bookIssue.barcodeValueText.setVisibility(View.GONE);
            // valueAt(0) cannot hit an empty array, because empty detection sets are never posted.
            processor.bookIssue.accNoEdit.setText(barcodes.valueAt(0).displayValue);
            processor.bookIssue.accNoEdit.setSelection(processor.bookIssue.accNoEdit.getText().length());
            processor.bookIssue.fetchBookDetails();
        }
    }
}
