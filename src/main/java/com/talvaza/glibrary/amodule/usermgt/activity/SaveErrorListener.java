/*
 * On any Volley error only the progress dialog is dismissed; no message is shown and AddUser stays
 * open.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener{
    final AddUser addUser;

    SaveErrorListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.addUser.progressDialog.dismiss();
    }
}
