package com.talvaza.glibrary.amodule.usermgt.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only closes the progress dialog; no message is shown for the failure.
 */
class DismissOnErrorListener implements Response.ErrorListener {
    final UserManagment userManagment;

    DismissOnErrorListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        userManagment.progressDialog.dismiss();
    }
}
