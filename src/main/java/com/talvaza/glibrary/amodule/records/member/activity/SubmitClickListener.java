/*
 * Starts a member lookup when Submit is tapped. The typed text is stored in activity.memberId for
 * loadRecords to read, and an empty field gets a snackbar instead of a request.
 */
package com.talvaza.glibrary.amodule.records.member.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener{

    private final MemberRecord activity;

    SubmitClickListener(MemberRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.memberId = activity.memberIdInput.getText().toString();
        // Only zero-length text is refused; a lone space is still sent, encoded as %20.
        if (activity.memberId.isEmpty()){
            Snackbar.make(activity.rootLayout, "Please Enter Member Id", Snackbar.LENGTH_LONG).show();
        } else {
            activity.loadRecords();
        }
    }
}
