/*
 * Starts a periodical lookup. In issue mode it first requires a member name; then it shows a
 * progress dialog and queues a request to the view_master endpoint. PeriodicalRequest builds the
 * body, and the reply goes to the periodical response and error listeners.
 */
package com.talvaza.glibrary.amodule.issue;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

class FetchPeriodicalClickListener implements View.OnClickListener {
    final BookIssue issue;

    FetchPeriodicalClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        if(issue.issueMode.equalsIgnoreCase("issue") && issue.memNameEdit.getText().toString().equals("")){
            Toast.makeText(issue, "Please select member", Toast.LENGTH_SHORT).show();
        }else{
            issue.progressDialog = new ProgressDialog(issue);
            issue.progressDialog.setMessage("Getting Periodical details...");
            issue.progressDialog.show();

            String url = issue.baseUrl + "/api/view_master.php?type=get_perodical&libid=" + issue.libId + "&org_id=" + issue.orgId;
            // The listener passes itself, so the request and both callbacks reach the screen
            // through its issue field.
            StringRequest getRequest = new PeriodicalRequest(this, Request.Method.POST, url, new PeriodicalResponseListener(this), new PeriodicalErrorListener(this));
            Volley.newRequestQueue(issue).add(getRequest);
        }

    }
}
