/*
 * Volley string request that sends one fixed form parameter, appid, with its call; Splash uses it
 * for the version check and passes the reply on to its own listeners.
 */
package com.talvaza.glibrary.window;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AppIdRequest extends StringRequest {
    final Splash splash;

    AppIdRequest(Splash splash, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as the request body for POST and PUT, so with a GET method the
        // appid would not be sent.
        Map<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        return map;
    }
}
