/*
 * Forwards a click to the activity's toggleFab, with no state of its own.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class MenuClickListener implements  View.OnClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleFab();
    }
}
