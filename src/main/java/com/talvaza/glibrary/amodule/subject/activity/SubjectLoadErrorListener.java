package com.talvaza.glibrary.amodule.subject.activity;

import android.view.View;
import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

/**
 * Any failure hides the list and shows "No Subject Found". loadSubjects makes the list visible
 * again.
 */
class SubjectLoadErrorListener implements s.a_2 {
    private final ManageSubject activity;

    SubjectLoadErrorListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        activity.progressDialog.dismiss();
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "No Subject Found", Toast.LENGTH_LONG).show();
    }
}
