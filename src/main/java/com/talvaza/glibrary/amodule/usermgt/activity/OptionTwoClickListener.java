/*
 * Click handler for the manual choice: it unchecks giveAllButton, checks manualButton and shows
 * permissionLayout, the reverse of OptionOneClickListener's three steps.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {
    final AddUser owner;

    OptionTwoClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.giveAllButton.setChecked(false);
        owner.manualButton.setChecked(true);
        owner.permissionLayout.setVisibility(View.VISIBLE);
    }
}
