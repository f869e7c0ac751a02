/*
 * When the delete request fails, only the progress dialog is closed; no message is shown and the
 * list is not reloaded.
 */
package com.talvaza.glibrary.amodule.department.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteDepartmentErrorListener implements Response.ErrorListener {
    final ManageDeaprtment owner;

    DeleteDepartmentErrorListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressDialog.dismiss();
    }
}
