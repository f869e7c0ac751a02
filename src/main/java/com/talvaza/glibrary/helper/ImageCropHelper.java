/*
 * Runs an image-cropping flow for one Activity. checkPermissionsAndCrop stores the two target
 * views, then asks for storage and camera permission one at a time, and launches the crop screen
 * only once both are held. Each granted permission re-enters checkPermissionsAndCrop, so the next
 * missing one gets requested. A crop result reaches this object only through its public
 * onActivityResult, which decodes, scales and shows the image in the stored views.
 */
package com.talvaza.glibrary.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvaza.glibrary.amodule.crop.CropImage;
import com.talvaza.glibrary.amodule.crop.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageCropHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    private Activity activity;
    private ImageView containerView;
    private ImageView resultImageView;

    public ImageCropHelper(Activity activity) {
        this.activity = activity;
    }

    // Scales the bitmap so that its longer side is 512 pixels, keeping the aspect ratio
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // Example: a 1024x768 bitmap gives a ratio of 1.333, so the width becomes 512 and the
        // height (int)(512 / 1.333) = 384.
        float viewAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int targetWidth, targetHeight;

        // A square image has a ratio of exactly 1 and takes the else branch, giving 512x512.
        if (viewAspectRatio > 1) {
            targetWidth = 512;
            targetHeight = (int) (512 / viewAspectRatio);
        } else {
            targetHeight = 512;
            targetWidth = (int) (512 * viewAspectRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    private void launchCropper() {
        CropImage.ActivityBuilder builder = CropImage.activity(null);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        // The crop result comes back through the Activity's onActivityResult, not to this object
        // directly.
        builder.start(activity);
    }

    private void showCroppedImage(Uri resultUri) {
        InputStream inputStream = null;
        try {
            inputStream = activity.getContentResolver().openInputStream(resultUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // Create a scaled bitmap from the input stream
        final Bitmap decoded = BitmapFactory.decodeStream(inputStream);
        try {
            // The stream is closed right after decoding because the decoded bitmap no longer needs
            // it.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Bitmap bitmap = scaleBitmap(decoded);

        // Setting the cropped image and making the containerView visible
        containerView.setVisibility(View.VISIBLE);
        resultImageView.setVisibility(View.VISIBLE);
        resultImageView.setImageBitmap(bitmap);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 203 are handled; all others are ignored.
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                showCroppedImage(result.getUri());
                Log.e("cropResult", "Cropping successful");
            } else if (resultCode == 204) {
                Log.e("cropResult", "Cropping failed: " + result.getError());
            }
        }
    }

    public void checkPermissionsAndCrop(ImageView containerView, ImageView resultImageView) {
        this.containerView = containerView;
        this.resultImageView = resultImageView;

        // Below API level M, permissions are granted at install, so the code goes straight to
        // launchCropper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check for the read external storage permission
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission here
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                // Returning here defers the launch until the permission callback calls this method
                // again.
                return;
            }
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                return;
            }
        }

        // Once permissions are granted, launch the cropper.
        launchCropper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes other than 1000 and 123 return early, so they never trigger the denial
        // toast.
        boolean permissionGranted = false;

        // Check if the request code matches the camera permission request code
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        }
        // Check if the request code matches the read external storage permission request code
        else if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        } else {
            return;
        }

        if (permissionGranted) {
            // Re-entering the check asks for the next missing permission, or launches the cropper
            // once both are held.
            checkPermissionsAndCrop(containerView, resultImageView);
        } else {
            // A denial ends the flow, and the cropper starts only if checkPermissionsAndCrop is
            // called again.
            Toast.makeText(activity, "Permission Denied!", Toast.LENGTH_SHORT).show();
        }
    }
}
