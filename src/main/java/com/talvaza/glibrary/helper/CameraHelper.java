/*
 * Turns camera preview frames into detector input. The builder collects the detector, a wanted
 * preview size, a facing and an autofocus flag, and build copies them into the helper's final
 * fields. startPreview opens the camera with the matching facing, picks the supported preview size
 * nearest the wanted one, forces NV21, turns on continuous focus when asked and supported, then
 * wraps each preview buffer in a Frame for the detector. stop detaches the callback before
 * releasing the camera, and releases the detector whether or not a camera was ever opened.
 */
package com.talvaza.glibrary.helper;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Shows the camera preview on a surface and hands every preview frame to a barcode detector.
 * Built with CameraSourceBuilder; startPreview opens the camera, stop releases it and the detector.
 */
public class CameraHelper {
    private final Detector<?> detector;
    private final int previewWidth, previewHeight, facing;
    private final boolean autoFocusEnabled;
    private Camera camera;

    private CameraHelper(CameraSourceBuilder builder) {
        detector = builder.detector;
        previewWidth = builder.previewWidth;
        previewHeight = builder.previewHeight;
        facing = builder.facing;
        autoFocusEnabled = builder.autoFocusEnabled;
    }

    /**
     * A second call while a camera is open returns at once and keeps the first session; a failed
     * open becomes an IOException that keeps the cause.
     */
    public void startPreview(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId());
        } catch (RuntimeException e) {
            throw new IOException("Camera not available", e);
        }
        Camera.Parameters parameters = camera.getParameters();
        // closestSize gives null when the camera lists no sizes, and then the camera's default
        // preview size stays.
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (autoFocusEnabled && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // The size is read back after setParameters because the applied size is what each frame
        // buffer holds; the callback captures it to describe every frame.
        final Camera.Size frameSize = camera.getParameters().getPreviewSize();
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Runs on each preview frame; ByteBuffer.wrap shares the camera's array without
                // copying it.
                detector.receiveFrame(new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), frameSize.width, frameSize.height, ImageFormat.NV21)
                        .build());
            }
        });
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches the detector while the camera is
            // stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        detector.release();
    }

    /**
     * Gives the first camera whose facing matches, else camera 0; asking for the front camera on a
     * device that has only a back camera gives 0.
     */
    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Minimises the sum of the width and height differences, and on a tie the earlier size stays:
     * for 1280x720, 1920x1080 scores 640+360=1000 and 640x480 scores 640+240=880, so 640x480 wins.
     */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width - previewWidth) + Math.abs(size.height - previewHeight)
                    < Math.abs(best.width - previewWidth) + Math.abs(best.height - previewHeight)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Defaults are the back camera, autofocus off and a 0x0 preview size, which makes closestSize
     * pick the size with the smallest width plus height.
     */
    public static class CameraSourceBuilder {
        private final Detector<?> detector;
        private int previewWidth, previewHeight;
        private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        private boolean autoFocusEnabled;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSourceBuilder setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
            return this;
        }

        public CameraSourceBuilder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public CameraSourceBuilder setAutoFocusEnabled(boolean enabled) {
            autoFocusEnabled = enabled;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
