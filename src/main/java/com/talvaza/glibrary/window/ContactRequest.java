/*
 * Volley string request that posts contact form values as form parameters. The caller supplies the
 * method, URL and listeners, and getParams adds the login screen's phone code and a fixed type
 * tag.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ContactRequest extends StringRequest {
    final Login login;
    final String mobile;
    final String name;
    final String email;
    final String message;

    ContactRequest(Login login, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String mobile, String name, String email, String message) {
        super(method, url, stringListener, errorListener);
        this.login = login;
        this.mobile = mobile;
        this.name = name;
        this.email = email;
        this.message = message;
    }

    // Form parameters sent with the contact request
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<>();
        // phoneCode is read when Volley builds the body, not at construction, so the value sent is
        // whatever the login screen holds at that moment.
        getParams.put("mobile_code", login.phoneCode);
        getParams.put("request_mobile", mobile);
        getParams.put("request_name", name);
        getParams.put("request_email", email);
        getParams.put("request_message", message);
        // Every request from this class sends the same constant type value.
        getParams.put("type", "GLIB");
        return getParams;
    }
}
