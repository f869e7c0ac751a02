package com.talvaza.glibrary.amodule.issue;

import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

class SecondBarcodeProcessorListener implements Detector.Processor<Barcode> {
    final BookIssue bookIssue;

   SecondBarcodeProcessorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void release() {
        Toast.makeText(bookIssue.getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

        // Posts to memberHandler rather than handler, so member and accession results are queued
        // and cancelled independently; empty sets are never posted.
        if (barcodes.size() != 0) {
            bookIssue.memberHandler.post(new SecondBarcodeResultRunnable(this, barcodes));
        }
    }
}
