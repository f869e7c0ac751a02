/*
 * Shows the password as plain text by switching the input type, and swaps the eye icons so only
 * the hide icon is visible; HidePasswordListener reverses this.
 */
package com.talvaza.glibrary.window;

import android.text.InputType;
import android.view.View;

class ShowPasswordListener implements View.OnClickListener {
    final Login login;

    ShowPasswordListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
        login.showPasswordIcon.setVisibility(View.GONE);
        login.hidePasswordIcon.setVisibility(View.VISIBLE);
        // Keeps the cursor at the end of the text after the input type change.
        login.passwordField.setSelection(login.passwordField.getText().length());
    }
}
