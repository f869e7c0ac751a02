/*
 * Hands each click to the login screen's showRequestDialog and keeps no state of its own.
 */
package com.talvaza.glibrary.window;

import android.view.View;

class LibraryReloadClickListener implements View.OnClickListener {
    final Login login;

    LibraryReloadClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.showRequestDialog();
    }
}
