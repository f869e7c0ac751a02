/*
 * A click listener that does nothing, so clicks on its view are consumed without effect.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
