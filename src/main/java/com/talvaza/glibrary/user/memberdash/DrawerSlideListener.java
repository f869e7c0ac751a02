/*
 * Shrinks and shifts UserHome's page container as the navigation drawer slides, so the page moves
 * aside with the drawer instead of being covered.
 */
package com.talvaza.glibrary.user.memberdash;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {
   final UserHome home;

   DrawerSlideListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onDrawerSlide(View drawerView, float slideOffset) {
      // Content shrinks to 90% of its size when the drawer is fully open
      float diffScaledOffset = slideOffset * (1 - 0.9F);
      float scaleFactor = 1.0F - diffScaledOffset;
      this.home.contentView.setScaleX(scaleFactor);
      this.home.contentView.setScaleY(scaleFactor);
      float slideX = (float)drawerView.getWidth() * slideOffset;
      // Scaling is around the view's centre, which pulls the left edge inward by half the lost
      // width; subtracting it keeps that edge on the drawer's edge. Example: drawer 300, page
      // 1000, offset 1 gives 300 - 50 = 250.
      this.home.contentView.setTranslationX(slideX - (float)this.home.contentView.getWidth() * diffScaledOffset / 2.0F);
   }

   @Override
   public void onDrawerClosed(View drawerView) {
   }
}
