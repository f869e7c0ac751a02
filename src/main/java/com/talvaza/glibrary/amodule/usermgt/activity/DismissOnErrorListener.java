package com.talvaza.glibrary.amodule.usermgt.activity;

/**
 * Only closes the progress dialog; no message is shown for the failure.
 */
class DismissOnErrorListener implements c.b.a.s.a_2 {
    final UserManagment userManagment;

    DismissOnErrorListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void a(c.b.a.x error) {
        userManagment.progressDialog.dismiss();
    }
}
