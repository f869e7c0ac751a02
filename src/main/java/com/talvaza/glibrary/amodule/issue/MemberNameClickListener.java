package com.talvaza.glibrary.amodule.issue;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;

import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

class MemberNameClickListener implements View.OnClickListener {
   final BookIssue bookIssue;
    MemberNameClickListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onClick(View view) {
        // The lookup runs only when action is "issue"; otherwise the click does nothing.
        if(bookIssue.issueMode.equalsIgnoreCase("issue")) {
            bookIssue.progressDialog = new ProgressDialog(bookIssue);
            bookIssue.progressDialog.setMessage("Getting member name...");
            bookIssue.progressDialog.show();
            // Only memberId is URL-encoded; libId and orgId go in as they are.
            String url = bookIssue.baseUrl + "/api/view_master.php?type=get_mname&id=" + Uri.encode(bookIssue.selectedMemberId) + "&libid=" + bookIssue.libId + "&org_id=" + bookIssue.orgId;

            Request<JSONArray> arrayRequest = new JsonArrayRequest(url, new MemberNameResponseListener(MemberNameClickListener.this), new MemberNameErrorListener(MemberNameClickListener.this));
            // Set before the request is queued.
            arrayRequest.setRetryPolicy(new MemberNameRetryPolicy(MemberNameClickListener.this));

            Volley.newRequestQueue(bookIssue).add(arrayRequest);
        }
    }
}
