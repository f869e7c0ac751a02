/*
 * Shows the gymSelectorLayout on the login screen while the compound button is checked, and
 * removes it from the layout when unchecked.
 */
package com.talvaza.glibrary.window;

import android.view.View;
import android.widget.CompoundButton;

class CheckedVisibilityListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Login login;

    CheckedVisibilityListener(Login login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            login.gymSelectorLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden selector gives up its space in the layout.
            login.gymSelectorLayout.setVisibility(View.GONE);
        }
    }
}
