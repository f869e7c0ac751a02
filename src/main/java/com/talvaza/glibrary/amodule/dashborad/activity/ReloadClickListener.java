/*
 * Re-fetches the current user's permissions on click, using the activity's stored userId.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final MainActivity activity;

    ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fetchUserPermission(this.activity.userId);
    }
}
