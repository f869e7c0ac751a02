package com.talvaza.glibrary.amodule.issue;

import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;

class SecondBarcodeResultRunnable implements Runnable {
   final SecondBarcodeProcessorListener processor;
    final SparseArray<Barcode> barcodes;
    SecondBarcodeResultRunnable(SecondBarcodeProcessorListener secondBarcodeProcessorListener, SparseArray<Barcode> barcodes) {
        this.processor = secondBarcodeProcessorListener;
        this.barcodes = barcodes;
    }
    @Override
    public void run() {
        // memberStatus gates this scanner separately from barcodeStatus; only the first result is
        // applied.
        if (processor.bookIssue.memberStatus.isEmpty()) {
            processor.bookIssue.memberStatus = "Response";
            processor.bookIssue.memberHandler.removeCallbacks(SecondBarcodeResultRunnable.this);
            processor.bookIssue.barcodeValueMemText.setVisibility(View.GONE);
            processor.bookIssue.memIdEdit.setText(barcodes.valueAt(0).displayValue);
            // Unlike the accession scanner, this one does not toggle the scanner after a read.
            processor.bookIssue.memIdEdit.setSelection(processor.bookIssue.memIdEdit.getText().length());
        }
    }
}
