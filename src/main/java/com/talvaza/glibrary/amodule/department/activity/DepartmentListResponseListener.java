/*
 * Turns the department array into Department objects, appends them to owner.departments, then sets
 * a new DepartmentAdapter over that list with the activity as selection listener. loadDepartments
 * gives departments a fresh list before each request, so rows do not pile up across reloads.
 */
package com.talvaza.glibrary.amodule.department.activity;

import com.android.volley.Response;

import app.department.adapter.Department;
import app.department.adapter.DepartmentAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DepartmentListResponseListener implements Response.Listener<JSONArray> {
    final ManageDeaprtment owner;

    DepartmentListResponseListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onResponse(JSONArray response) {
        // A row that fails to parse is not added. The dialog is also dismissed after this loop,
        // so it closes even when no row is returned.
        for (int i = 0; i < response.length(); i++) {
            Department department = new Department();
            JSONObject object = null;
            try {

                object = response.getJSONObject(i);
                // Each row needs all four keys; a single missing key drops only that row.
                department.setId(object.getString("id"));
                department.setDepartmentName(object.getString("department"));
                department.setGymIds(object.getString("lib_id"));
                department.setGymNames(object.getString("lib_names"));
                owner.departments.add(department);
                owner.progressDialog.dismiss();

            } catch (JSONException e) {
                e.printStackTrace();
                owner.progressDialog.dismiss();

            }
        }
        owner.progressDialog.dismiss();
        // A new adapter is set on every reply, replacing the previous one even when the array is
        // empty.
        owner.departmentAdapter = new DepartmentAdapter(owner.getBaseContext(), owner.departments, owner);
        owner.departmentList.setAdapter(owner.departmentAdapter);
    }
}
