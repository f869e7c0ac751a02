/*
 * Forwards a click to the activity so that it opens its SMS bottom sheet, with no checks of its
 * own.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSmsBottomSheet();
    }
}
