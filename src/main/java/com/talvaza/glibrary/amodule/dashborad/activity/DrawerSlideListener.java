package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {
    final MainActivity activity;

    DrawerSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shrinks the content view and moves it along with the sliding drawer
    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        // labelView shows whenever the offset is above zero and hides at zero.
        this.activity.labelView.setVisibility(slideOffset > 0.0f ? View.VISIBLE : View.GONE);
        float shrink = 0.100000024F * slideOffset;
        float scale = 1.0f - shrink;
        this.activity.contentView.setScaleX(scale);
        this.activity.contentView.setScaleY(scale);
        // Example: drawer 300, content 1000, offset 1 gives scale 0.9 and translation 300 − 50 =
        // 250. Subtracting half the shrink undoes the shift of the left edge from scaling about
        // the default center pivot.
        float translation = view.getWidth() * slideOffset - this.activity.contentView.getWidth() * shrink / 2.0f;
        this.activity.contentView.setTranslationX(translation);
    }

    /**
     * onDrawerClosed always hides labelView, whatever the view.
     */
    @Override
    public void onDrawerClosed(View view) {
        this.activity.labelView.setVisibility(View.GONE);
    }
}
