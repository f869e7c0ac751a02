package com.talvaza.glibrary.window;

class LoginFailureListener implements c.b.a.s.a_2 {
    final Login login;

    LoginFailureListener(Login login) {
        this.login = login;
    }

    @Override
    public void a(c.b.a.x error) {
        login.progressDialog.dismiss();
        if (!login.isNetworkConnected()) {
            login.showNoInternetDialog();
        } else {
            login.showErrorDialog("Server Error!!! Please Contact to your Admin.");
        }
    }
}
