package com.talvaza.glibrary.amodule.subject.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any failure hides the list and shows "No Subject Found". loadSubjects makes the list visible
 * again.
 */
class SubjectLoadErrorListener implements Response.ErrorListener {
    private final ManageSubject activity;

    SubjectLoadErrorListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "No Subject Found", Toast.LENGTH_LONG).show();
    }
}
