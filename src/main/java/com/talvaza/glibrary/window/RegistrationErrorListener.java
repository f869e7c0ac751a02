/*
 * When the contact request fails, it closes both the progress dialog and the request dialog and
 * shows a toast.
 */
package com.talvaza.glibrary.window;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegistrationErrorListener
        implements Response.ErrorListener {
    final Login login;

    final Dialog dialog;

    RegistrationErrorListener(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // login.progressDialog is the one sendContactRequest just created, since that method
        // overwrites the field before queuing.
        this.login.progressDialog.dismiss();
        this.dialog.dismiss();
        Toast.makeText(this.login, "Something went wrong!!", Toast.LENGTH_SHORT).show();
    }
}
