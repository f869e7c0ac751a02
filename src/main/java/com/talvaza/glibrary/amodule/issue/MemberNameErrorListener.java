package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

class MemberNameErrorListener implements s.a_2 {
    final MemberNameClickListener clickListener;
    MemberNameErrorListener(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void a(x error) {
        clickListener.bookIssue.progressDialog.dismiss();
        // Every error, whatever its kind, is reported to the user as no member found.
        Toast.makeText(clickListener.bookIssue, "No Member Found", Toast.LENGTH_SHORT).show();
    }
}
