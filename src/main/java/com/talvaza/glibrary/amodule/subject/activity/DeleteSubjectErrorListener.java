package com.talvaza.glibrary.amodule.subject.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On failure only the dialog closes, and the list is not reloaded.
 */
class DeleteSubjectErrorListener implements Response.ErrorListener {
    private final ManageSubject activity;

    DeleteSubjectErrorListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
