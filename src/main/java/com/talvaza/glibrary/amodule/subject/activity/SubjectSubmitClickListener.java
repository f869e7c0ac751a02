package com.talvaza.glibrary.amodule.subject.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Checks the name before it is submitted.
 */
class SubjectSubmitClickListener implements View.OnClickListener {
    private final AddSubject activity;

    SubjectSubmitClickListener(AddSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, so input of only whitespace counts as empty and is rejected. The
        // trimmed value is what gets sent.
        activity.subjectName = activity.subjectInput.getText().toString().trim();

        if (activity.subjectName.equals("")) {
            Snackbar.make(activity.mainLayout, "Enter subject name", Snackbar.LENGTH_LONG).show();
        } else {
            activity.submitSubject();
        }
    }
}
