package com.talvaza.glibrary.amodule.issue;

import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

class BarcodeProcessorListener implements Detector.Processor<Barcode> {
   final BookIssue bookIssue;
    BarcodeProcessorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void release() {
        Toast.makeText(bookIssue.getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

        // Empty frames are skipped. Field updates happen only in the runnable posted to the
        // handler.
        if (barcodes.size() != 0) {
            bookIssue.handler.post(new BarcodeResultRunnable(this, barcodes));
        }
    }
}
