/*
 * Generic Volley error handler that closes the progress dialog and shows a fixed server error
 * snackbar. It does no network check and ignores the error details.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.snackbar.Snackbar;

class ServerErrorSnackbarListener implements Response.ErrorListener {
    final Login login;

    ServerErrorSnackbarListener(Login login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        login.progressDialog.dismiss();
        Snackbar.make(login.mainLayout, "Server Error!!! Please Contact to your Admin.", Snackbar.LENGTH_LONG).show();
    }
}
