package com.talvaza.glibrary.amodule.subject.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On failure only the dialog closes, and the entered name stays for another try.
 */
class AddSubjectErrorListener implements Response.ErrorListener {
    private final AddSubject activity;

    AddSubjectErrorListener(AddSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
