/*
 * Forwards each confirmed single tap to the view as a click through performClick and reports it as
 * handled. No other gesture is intercepted.
 */
package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleImageView view;

    SingleTapListener(ScaleImageView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        view.performClick();
        return true;
    }
}
