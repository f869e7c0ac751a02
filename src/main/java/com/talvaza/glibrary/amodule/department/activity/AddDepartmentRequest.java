/*
 * Sends the department form as POST fields. Every value is read from the owning AddDepartment when
 * Volley asks for the body, so departmentName must already be set when the request is queued.
 */
package com.talvaza.glibrary.amodule.department.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddDepartmentRequest extends StringRequest {
    final AddDepartment owner;

    AddDepartmentRequest(AddDepartment addDepartment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        owner = addDepartment;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        // In update mode the existing id is sent under "edit"; in add mode that key is left out
        // entirely.
        if (owner.action.equalsIgnoreCase("update"))
            params.put("edit", owner.departmentId);

        params.put("department", owner.departmentName);
        params.put("libid", owner.libSubsId);
        params.put("log_by", owner.userId);

        return params;
    }
}
