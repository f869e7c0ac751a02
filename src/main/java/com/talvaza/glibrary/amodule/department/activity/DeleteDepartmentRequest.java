/*
 * POST body for deleting a department: the id under "delete" plus the library id and user id. The
 * last two are read from the owning ManageDeaprtment when Volley builds the body.
 */
package com.talvaza.glibrary.amodule.department.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteDepartmentRequest extends StringRequest {
    final ManageDeaprtment owner;
    final String departmentId;

    DeleteDepartmentRequest(ManageDeaprtment owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String gunName) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        // The last constructor argument is the department id that deleteDepartment passes through.
        departmentId = gunName;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        params.put("delete", departmentId);
        params.put("libid", owner.libId);
        params.put("log_by", owner.userId);
        return params;
    }
}
