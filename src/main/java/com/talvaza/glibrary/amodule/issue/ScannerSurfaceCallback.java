package com.talvaza.glibrary.amodule.issue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

class ScannerSurfaceCallback implements SurfaceHolder.Callback {
   final BookIssue bookIssue;
    ScannerSurfaceCallback(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int sdk = Build.VERSION.SDK_INT;

        try {
            // Above API 22 the camera needs a runtime grant. Request code 201 is shared with the
            // other surface, so its result cannot tell which surface asked.
            if (sdk > Build.VERSION_CODES.LOLLIPOP_MR1) {
                int permissionStatus = ContextCompat.checkSelfPermission(bookIssue, Manifest.permission.CAMERA);
                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    bookIssue.cameraSourceMem.startPreview(bookIssue.surfaceViewMem.getHolder());
                } else {
                    // 201 is the camera permission request code
                    ActivityCompat.requestPermissions(bookIssue, new String[]{Manifest.permission.CAMERA},
                            201);
                }
            } else {
                bookIssue.cameraSourceMem.startPreview(bookIssue.surfaceViewMem.getHolder());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The null check lets destruction run even when that helper was never created.
        if (bookIssue.cameraSourceMem != null) {
            bookIssue.cameraSourceMem.stop();
        }
    }
}
