package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * An interface that can be used to load a {@link android.graphics.Bitmap} from an {@link Uri}.
 */
public interface UriBitmapLoader {
  /**
   * Return the bitmap to be used.
   *
   * @param context Context.
   * @param uri The uri of the resource.
   * @return the bitmap.
   * @throws PackageManager.NameNotFoundException Resource not found.
   * @throws IOException Can not load the resource.
   */
  Bitmap loadBitmap(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
