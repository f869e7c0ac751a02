package com.talvaza.glibrary.amodule.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The image cropper screen. Started through activity(..).start(..) with request code 203, it picks
 * an image (when no source uri is given), lets the user frame a part of it and returns the cropped
 * PNG's uri: RESULT_OK, or 204 with the error. getActivityResult reads that answer.
 */
public class CropImage extends Activity {
    static final String EXTRA_SOURCE = "crop_source", EXTRA_GUIDELINES = "crop_guidelines",
            EXTRA_URI = "crop_uri", EXTRA_ERROR = "crop_error";
    private static final int PICK_IMAGE = 1;
    private static final String KEY_PICKED = "crop_picked";
    private CropImageView cropView;
    private Uri pickedUri;

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * Null when the cropper returned no data (for example when it was cancelled).
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(EXTRA_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImage.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_GUIDELINES, guidelines);
            activity.startActivityForResult(intent, 203);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropView = new CropImageView(this);
        cropView.setGuidelines((CropImageView.Guidelines) getIntent().getSerializableExtra(EXTRA_GUIDELINES));
        layout.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCrop();
            }
        });
        layout.addView(cropButton);
        setContentView(layout);

        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE);
        if (source == null && savedInstanceState != null) {
            pickedUri = savedInstanceState.getParcelable(KEY_PICKED);
            source = pickedUri;
        }
        if (source != null) {
            loadImage(source);
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "Select Image"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                pickedUri = data.getData();
                loadImage(pickedUri);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PICKED, pickedUri);
    }

    private void loadImage(Uri uri) {
        try {
            // Decoded at most about 2048 pixels on the longer side, to stay within memory.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
            cropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            finishWith(204, null, e);
        }
    }

    private void finishCrop() {
        try {
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            finishWith(RESULT_OK, Uri.fromFile(out), null);
        } catch (Exception e) {
            finishWith(204, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(EXTRA_URI, uri);
        data.putExtra(EXTRA_ERROR, error);
        setResult(resultCode, data);
        finish();
    }
}
