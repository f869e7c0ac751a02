/*
 * Handles a failed login request by closing the progress dialog, then showing the no-internet
 * dialog when the network is unavailable or a server error dialog otherwise.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginFailureListener implements Response.ErrorListener {
    final Login login;

    LoginFailureListener(Login login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        login.progressDialog.dismiss();
        // Network state is checked at the moment of failure; the VolleyError itself is not
        // inspected.
        if (!login.isNetworkAvailable()) {
            login.showNoInternetDialog();
        } else {
            login.showErrorDialog("Server Error!!! Please Contact to your Admin.");
        }
    }
}
