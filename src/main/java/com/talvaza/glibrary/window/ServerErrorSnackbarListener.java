package com.talvaza.glibrary.window;

import com.google.android.material.snackbar.Snackbar;

class ServerErrorSnackbarListener implements c.b.a.s.a_2 {
    final Login login;

    ServerErrorSnackbarListener(Login login) {
        this.login = login;
    }

    @Override
    public void a(c.b.a.x error) {
        login.progressDialog.dismiss();
        Snackbar.a(login.mainLayout, "Server Error!!! Please Contact to your Admin.", Snackbar.LENGTH_LONG).l();
    }
}
