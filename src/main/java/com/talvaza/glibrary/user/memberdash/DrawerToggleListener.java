/*
 * Opens the navigation drawer from the toolbar icon when it is closed and closes it when open,
 * asking the DrawerLayout for its state on each click.
 */
package com.talvaza.glibrary.user.memberdash;

import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
   final UserHome home;

   DrawerToggleListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onClick(View view) {
      if (this.home.drawerLayout.isDrawerOpen(this.home.navigationView)) {
         this.home.drawerLayout.closeDrawer(this.home.navigationView);
      } else {
         this.home.drawerLayout.openDrawer(this.home.navigationView);
      }

   }
}
