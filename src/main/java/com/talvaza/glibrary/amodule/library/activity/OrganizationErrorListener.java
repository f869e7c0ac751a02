/*
 * Volley error listener for the organization list load: it hides the progress bar and shows a
 * generic "try again" toast through the loader's context, leaving the list unchanged.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrganizationErrorListener implements Response.ErrorListener {
    final OrganizationLoader loader;
    final ProgressBar progressBar;

    OrganizationErrorListener(OrganizationLoader loaderVar, ProgressBar progressBarVar) {
        loader = loaderVar;
        progressBar = progressBarVar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(loader.context, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }
}
