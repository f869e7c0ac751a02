/*
 * On any failure of the add or update request, only the progress dialog is closed; no message is
 * shown and the form stays open.
 */
package com.talvaza.glibrary.amodule.department.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddDepartmentErrorListener implements Response.ErrorListener {
    final AddDepartment owner;

    AddDepartmentErrorListener(AddDepartment addDepartment) {
        owner = addDepartment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressDialog.dismiss();
    }
}
