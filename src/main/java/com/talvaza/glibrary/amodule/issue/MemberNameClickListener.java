package com.talvaza.glibrary.amodule.issue;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;

import app.volley.l;
import app.volley.p;
import c.b.a.q;

import org.json.JSONArray;

class MemberNameClickListener implements View.OnClickListener {
   final BookIssue bookIssue;
    MemberNameClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        // The lookup runs only when action is "issue"; otherwise the click does nothing.
        if(bookIssue.action.equalsIgnoreCase("issue")) {
            bookIssue.progressDialog = new ProgressDialog(bookIssue);
            bookIssue.progressDialog.setMessage("Getting member name...");
            bookIssue.progressDialog.show();
            // Only memberId is URL-encoded; libId and orgId go in as they are.
            String url = bookIssue.baseUrl + "/api/view_master.php?type=get_mname&id=" + Uri.encode(bookIssue.memberId) + "&libid=" + bookIssue.libId + "&org_id=" + bookIssue.orgId;

            q<JSONArray> arrayRequest = new l(url, new MemberNameResponseListener(MemberNameClickListener.this), new MemberNameErrorListener(MemberNameClickListener.this));
            // Set before the request is queued.
            arrayRequest.a(new MemberNameRetryPolicy(MemberNameClickListener.this));

            p.a(bookIssue).a(arrayRequest);
        }
    }
}
