/*
 * Volley string request that only keeps a reference to the login screen. It overrides no params or
 * headers, so StringRequest's defaults apply.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class LoginRequestBase extends StringRequest {
    final Login login;

    LoginRequestBase(Login login, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.login = login;
    }
}
