/*
 * Starts the periodical management screen on click, using the activity as the Intent context and
 * applying no library-selection check.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.periodicals.activity.ManagePeriodical;

class ManagePeriodicalClickListener implements View.OnClickListener {
    final MainActivity activity;

    ManagePeriodicalClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ManagePeriodical.class));
    }
}
