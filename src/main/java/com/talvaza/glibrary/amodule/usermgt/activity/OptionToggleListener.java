/*
 * Switch handler that shows or hides the permission controls. Turning it on picks the manual
 * choice by default, and turning it off clears both choices.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;
import android.widget.CompoundButton;

class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddUser owner;

    OptionToggleListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean on) {

        // When the switch is on, manualButton becomes the default, so permissionLayout opens with
        // it; this is the same state OptionTwoClickListener sets.
        if (on) {
            owner.permissionRadioLayout.setVisibility(View.VISIBLE);
            owner.giveAllButton.setChecked(false);
            owner.manualButton.setChecked(true);
            owner.permissionLayout.setVisibility(View.VISIBLE);
        } else {
            // When the switch is off, both buttons are unchecked, so no choice remains once the
            // controls are hidden.
            owner.giveAllButton.setChecked(false);
            owner.manualButton.setChecked(false);
            owner.permissionRadioLayout.setVisibility(View.GONE);
            owner.permissionLayout.setVisibility(View.GONE);
        }
    }
}
