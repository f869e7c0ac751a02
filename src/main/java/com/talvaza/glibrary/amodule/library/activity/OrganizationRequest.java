/*
 * JsonArrayRequest subclass for the organization list GET; it passes the URL and listeners
 * straight to its parent and only adds a reference to its loader.
 */
package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.Response;
import org.json.JSONArray;
import com.android.volley.toolbox.JsonArrayRequest;

class OrganizationRequest extends JsonArrayRequest {
    final OrganizationLoader loader;

    OrganizationRequest(OrganizationLoader loaderVar, String urlVar, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(urlVar, listener, errorListener);
        loader = loaderVar;
    }
}
