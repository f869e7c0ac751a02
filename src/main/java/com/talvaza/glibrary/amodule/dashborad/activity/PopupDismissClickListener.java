package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

/**
 * Closes the library bottom sheet and returns the FAB to its collapsed state: it plays the
 * backward rotation and clears fabExpanded.
 */
class PopupDismissClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    PopupDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.libraryBottomSheet.dismiss();
        this.activity.fabButton.startAnimation(this.activity.rotateBackward);
        // Cleared after the sheet closes, so fabExpanded again matches what is on screen.
        this.activity.fabExpanded = false;
    }
}
