package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.Response;
import app.volley.JsonArrayRequest;

/**
 * A JsonArrayRequest that keeps a reference to its loader and adds no behaviour of its own.
 */
class OrganizationRequest extends JsonArrayRequest {
    final OrganizationLoader loader;

    OrganizationRequest(OrganizationLoader loaderVar, String urlVar, Response.Listener listener, Response.ErrorListener errorListener) {
        super(urlVar, listener, errorListener);
        loader = loaderVar;
    }
}
