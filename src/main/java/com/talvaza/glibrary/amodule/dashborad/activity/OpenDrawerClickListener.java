/*
 * Opens the navigation drawer on click by looking up drawer_layout on every click and opening its
 * start-edge drawer.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talvaza.glibrary.R;

class OpenDrawerClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((DrawerLayout) this.activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    }
}
