package com.talvaza.glibrary.amodule.issue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

class CameraPreviewCallback implements SurfaceHolder.Callback {
   final BookIssue bookIssue;
    CameraPreviewCallback(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int sdk = Build.VERSION.SDK_INT;

        try {
            // Runtime camera permission exists only above API 22. Older versions grant it at
            // install, so the preview starts directly.
            if (sdk > Build.VERSION_CODES.LOLLIPOP_MR1) {
                int permissionStatus = ContextCompat.checkSelfPermission(bookIssue, Manifest.permission.CAMERA);
                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    bookIssue.cameraSource.startPreview(bookIssue.surfaceView.getHolder());
                } else {
                    // 201 is the camera permission request code
                    ActivityCompat.requestPermissions(bookIssue, new String[]{Manifest.permission.CAMERA},
                            201);
                }
            } else {
                bookIssue.cameraSource.startPreview(bookIssue.surfaceView.getHolder());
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
        // The callback is cleared before the camera is stopped and released. The static reference
        // is then nulled so a released camera is never reused.
        BookIssue.camera.setPreviewCallback(null);
        BookIssue.camera.stopPreview();
        BookIssue.camera.release();
        BookIssue.camera = null;
        bookIssue.cameraSource.stop();
    }
}
