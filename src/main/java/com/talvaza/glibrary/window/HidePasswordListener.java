/*
 * Masks the password field again and swaps the eye icons so only the show icon is visible;
 * ShowPasswordListener does the reverse swap.
 */
package com.talvaza.glibrary.window;

import android.text.InputType;
import android.view.View;

class HidePasswordListener implements View.OnClickListener {
    final Login login;

    HidePasswordListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        login.hidePasswordIcon.setVisibility(View.GONE);
        login.showPasswordIcon.setVisibility(View.VISIBLE);
        // Puts the cursor back at the end of the entered text after the input type change.
        login.passwordField.setSelection(login.passwordField.getText().length());
    }
}
