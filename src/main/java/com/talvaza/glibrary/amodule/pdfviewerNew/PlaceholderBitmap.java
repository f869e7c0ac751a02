package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.graphics.Bitmap;

/**
 * Has no fields, and nothing in it yields a bitmap.
 */
public final class PlaceholderBitmap {
    public PlaceholderBitmap() {

    }

    // Not supported: always fails with a NullPointerException.
    protected final Bitmap getBitmap() {
        throw null;
    }
}
