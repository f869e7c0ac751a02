/*
 * Copies the chosen spinner entry into the login screen by position: the id from orgNames into
 * orgId and the shown label from orgIds into selectedOrg.
 */
package com.talvaza.glibrary.window;

import android.view.View;
import android.widget.AdapterView;

class LibrarySpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final Login login;

    LibrarySpinnerListener(Login login) {
        this.login = login;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing position 0, the placeholder, sets orgId to an empty string.
        login.orgId = login.orgNames.get(position);
        login.selectedOrg = login.orgIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
