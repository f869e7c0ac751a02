/*
 * Cancel-button handler of the request dialog: it closes the dialog it was given without sending
 * anything.
 */
package com.talvaza.glibrary.window;

import android.app.Dialog;
import android.view.View;

class DismissClickListener
        implements View.OnClickListener {
    final Login login;

    final Dialog dialog;

    DismissClickListener(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
