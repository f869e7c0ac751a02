/*
 * Reads the trimmed library id into the login screen and starts verification only when it is
 * non-empty; otherwise a snackbar asks for the id.
 */
package com.talvaza.glibrary.window;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class VerifyLibraryIdClickListener implements View.OnClickListener {
    final Login login;

    VerifyLibraryIdClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, an id made only of spaces counts as empty, and the stored libraryId
        // never has surrounding spaces.
        login.libraryId = login.libraryIdField.getText().toString().trim();
        if (login.libraryId.equals("")) {
            Snackbar.make(login.mainLayout, "Enter Library ID", Snackbar.LENGTH_LONG).show();
        } else {
            login.verifyLibrary();
        }
    }
}
