/*
 * On any Volley error from its request, shows a short "No Permission found!" toast and changes
 * nothing else, so the permission list and its adapter stay as they were.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PermissionErrorListener implements Response.ErrorListener{
    final AddUser addUser;

    PermissionErrorListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.addUser, "No Permission found! Try again", Toast.LENGTH_SHORT).show();
    }
}
