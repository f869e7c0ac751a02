package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Basic class for storing the current orientation, zoom and center position.
 */
public class ViewState implements Serializable {
  /**
   * The center is stored as two floats because PointF is not Serializable.
   */
  private final float centerX;
  private final float centerY;
  private final float scale;
  private final int orientation;

  /**
   * Basic class for storing state.
   *
   * @param scale Document scale.
   * @param center Document center point.
   * @param orientation Document orientation.
   */
  public ViewState(float scale, PointF center, int orientation) {
    this.scale = scale;
    this.centerX = center.x;
    this.centerY = center.y;
    this.orientation = orientation;
  }

  /**
   * Get document center point.
   *
   * @return Document center point.
   */
  public PointF getCenter() {
    // A new point on every call, so callers cannot alter the stored center.
    return new PointF(centerX, centerY);
  }

  /**
   * Get document orientation.
   * @return The document orientation.
   */
  public int getOrientation() {
    return orientation;
  }

  /**
   * Get document zoom level.
   *
   * @return The document zoom level.
   */
  public float getScale() {
    return scale;
  }
}
