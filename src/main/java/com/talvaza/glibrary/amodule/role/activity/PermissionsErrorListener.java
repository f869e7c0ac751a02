/*
 * Error callback for the permission list request: it hides AddRole's progress bar and shows a
 * retry hint, and no new adapter is set on the permission list.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PermissionsErrorListener implements Response.ErrorListener {
    final AddRole role;

    PermissionsErrorListener(AddRole role) {
        this.role = role;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        role.progressBar.setVisibility(View.GONE);
        Toast.makeText(role, "No Permission found! Try again", Toast.LENGTH_SHORT).show();
    }
}
