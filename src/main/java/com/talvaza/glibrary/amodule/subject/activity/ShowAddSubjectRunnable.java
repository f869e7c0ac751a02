package com.talvaza.glibrary.amodule.subject.activity;

import android.content.Intent;

/**
 * Runs after the delay set in ManageSubject. It closes the waiting dialog, then opens AddSubject
 * on top.
 */
class ShowAddSubjectRunnable implements Runnable {
    private final ManageSubject activity;

    ShowAddSubjectRunnable(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        Intent subAddIntent = new Intent(activity.getBaseContext(), AddSubject.class);
        activity.startActivity(subAddIntent);
    }
}
