/*
 * Handles a failed profile update once ProfileRetryPolicy rethrows the error: it dismisses the
 * dialog from updateProfile and shows a long toast, leaving the typed values in place.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import android.widget.Toast;

class ProfileErrorListener implements Response.ErrorListener {

    final MemProfileActivity activity;

    ProfileErrorListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
//        volley Error
    public void onErrorResponse(VolleyError error){
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Profile could not be saved. Please try again.", Toast.LENGTH_LONG).show();
    }
}
