package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Interface for region decoders.
 */
public interface RegionDecoder {

  /**
   * Decode a region of the image using the given sample size.
   *
   * @param sRect Region to decode.
   * @param sampleSize Downsampling scale for decoding.
   * @return Decoded bitmap.
   */
  Bitmap decodeRegion(Rect sRect, int sampleSize);

  /**
   * Checks whether the images can be decoded.
   *
   * @return True is decoder is ready.
   */
  boolean isReady();

  /**
   * Perform any tasks the decoder needs to do post-decoding.
   */
  void recycle();
}
