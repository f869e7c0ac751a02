package com.talvaza.glibrary.amodule.department.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DepartmentListErrorListener implements Response.ErrorListener {
    final ManageDeaprtment owner;

    DepartmentListErrorListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Every request error hides the list and reports "No Department Found". loadDepartments
        // makes the list visible again.
        owner.progressDialog.dismiss();
        owner.departmentList.setVisibility(View.GONE);
        Toast.makeText(owner.getApplicationContext(), "No Department Found", Toast.LENGTH_LONG).show();

    }
}
