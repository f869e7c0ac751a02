/*
 * Volley error listener used by the organization save request: on failure it only hides the
 * progress dialog OrganizationDetail opened before sending.
 */
package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissErrorListener implements Response.ErrorListener {
    final OrganizationDetail detail;

    DismissErrorListener(OrganizationDetail organizationDetailVar) {
        detail = organizationDetailVar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        detail.progressDialog.dismiss();
    }
}
