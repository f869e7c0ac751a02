/*
 * Closes the owning MainActivity's SMS bottom sheet whenever the attached view is clicked.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity owner;

    DismissClickListener(MainActivity mainActivity) {
        owner = mainActivity;
    }

    @Override
    public void onClick(View v) {
        owner.smsBottomSheet.dismiss();
    }
}
