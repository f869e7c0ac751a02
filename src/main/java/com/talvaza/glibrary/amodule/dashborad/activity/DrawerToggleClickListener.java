/*
 * Toggles the navigation drawer on click. It tests and moves the drawer through the navigationView
 * itself, so the drawer that holds that view is the one that opens or closes.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the drawer on navigationView when it is open, otherwise opens it.
     */
    @Override
    public void onClick(View view) {
        if (this.activity.drawerLayout.isDrawerOpen(this.activity.navigationView)) {
            this.activity.drawerLayout.closeDrawer(this.activity.navigationView);
        } else {
            this.activity.drawerLayout.openDrawer(this.activity.navigationView);
        }
    }
}
