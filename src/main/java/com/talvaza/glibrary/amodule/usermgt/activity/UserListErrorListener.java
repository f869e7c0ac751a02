package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any error, not only an empty result, hides the list and reports "No User Found".
 */
class UserListErrorListener implements Response.ErrorListener {
    final UserManagment userManagment;

    UserListErrorListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        userManagment.progressDialog.dismiss();
        userManagment.userList.setVisibility(View.GONE);
        Toast.makeText(userManagment.getApplicationContext(), "No User Found", Toast.LENGTH_LONG).show();
    }
}
