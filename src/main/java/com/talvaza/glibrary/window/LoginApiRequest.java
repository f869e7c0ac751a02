/*
 * Volley string request for the login call. When Volley asks for params, it builds the form body
 * from the login screen's username, password and library id, adding type and org_id only for a
 * non-empty type.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginApiRequest extends StringRequest {
    final Login login;
    final String type;

    LoginApiRequest(Login login, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String type) {
        super(method, url, stringListener, errorListener);
        this.login = login;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<>();
        getParams.put("username", login.username);
        getParams.put("password", login.password);
        // The library id is sent with the "GL-00" prefix, so an entered id of 5 becomes "GL-005".
        getParams.put("libid", "GL-00" + login.libraryId);
        // Member logins also send the account type and the selected organisation
        if (!type.equals("")) {
            getParams.put("type", type);
            getParams.put("org_id", login.orgId);
        }
        return getParams;
    }
}
