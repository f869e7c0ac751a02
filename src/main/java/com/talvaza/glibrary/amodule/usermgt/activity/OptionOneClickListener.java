/*
 * Click handler for the give-all choice: it checks giveAllButton, unchecks manualButton and hides
 * permissionLayout, setting both buttons itself so only one stays checked.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {
    final AddUser owner;

    OptionOneClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.giveAllButton.setChecked(true);
        owner.manualButton.setChecked(false);
        owner.permissionLayout.setVisibility(View.GONE);
    }
}
