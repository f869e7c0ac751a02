package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Any error, not only an empty result, hides the list and reports "No User Found".
 */
class UserListErrorListener implements c.b.a.s.a_2 {
    final UserManagment userManagment;

    UserListErrorListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void a(c.b.a.x error) {
        userManagment.progressDialog.dismiss();
        userManagment.userList.setVisibility(View.GONE);
        Toast.makeText(userManagment.getApplicationContext(), "No User Found", Toast.LENGTH_LONG).show();
    }
}
