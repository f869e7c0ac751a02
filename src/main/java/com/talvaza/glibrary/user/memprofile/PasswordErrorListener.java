/*
 * Handles a failed password request, including a timeout, once PasswordRetryPolicy rethrows: it
 * closes the progress dialog from updatePassword and shows a long toast, leaving the password card
 * and fields as they were.
 */
package com.talvaza.glibrary.user.memprofile;

import android.widget.Toast;

import com.android.volley.Response;

import com.android.volley.VolleyError;

class PasswordErrorListener implements Response.ErrorListener {

    final MemProfileActivity activity;

    PasswordErrorListener(MemProfileActivity activity) {
        this.activity = activity;
    }
    @Override
//        volley Error
    public void onErrorResponse(VolleyError error){
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Password was not changed. Please check your connection and try again.", Toast.LENGTH_LONG).show();
    }
}
