package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks between two drawerLayout calls on navigationView, depending on what i returns for it.
     */
    @Override
    public void onClick(View view) {
        if (this.activity.drawerLayout.i(this.activity.navigationView)) {
            this.activity.drawerLayout.a(this.activity.navigationView);
        } else {
            this.activity.drawerLayout.l(this.activity.navigationView);
        }
    }
}
