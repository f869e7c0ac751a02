/*
 * Turns the JSON array of issued items into Issue objects, adds them to the activity's list,
 * writes the count into the tab for the current type and installs a new adapter. Each listener is
 * tied to the list that loadIssued created just before building it, so a reply from an earlier
 * load is dropped once a newer load has replaced that list.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.view.View;

import app.issue.list.Issue;
import app.issue.list.IssueAdapter;
import com.android.volley.Response;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IssuedListListener implements Response.Listener<JSONArray> {
    private final ManageIssued activity;
    private final String issueType;
    private final List<Issue> list;

    IssuedListListener(ManageIssued activity, String issueType) {
        this.activity = activity;
        this.issueType = issueType;
        // loadIssued assigns its new list before it constructs this listener, so this captures
        // that request's own list.
        this.list = activity.issuedList;
    }

    @Override
    public void onResponse(JSONArray response) {
        // This is an identity check, not equals. For example, switching tabs calls loadIssued
        // again, which creates a fresh list, and the older tab's late reply is then ignored.
        if (activity.issuedList != list) {
            return;
        }
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);

        for (int i = 0; i < response.length(); i++) {
            Issue issue = new Issue();
            JSONObject d;
            // Any missing key makes getString throw. The fields not yet set stay unset, and the
            // row is still added to the list below.
            try {
                d = response.getJSONObject(i);

                issue.setBookId(d.getString("id"));
                issue.setTitle(d.getString("book_title"));// default
                issue.setMemberCode(d.getString("member_id"));
                issue.setMemberName(d.getString("member_name"));
                issue.setIssueDate(d.getString("issue_date"));
                issue.setReissueDate(d.getString("reissue_date"));
                issue.setDueDate(d.getString("due_date"));
                issue.setReturnDate(d.getString("submit_date"));

                // book_title was already stored above; for periodicals the title and libName are
                // replaced with the periodical fields.
                if (issueType.equalsIgnoreCase("Books")){
                    String title = d.getString("book_title");
                    issue.setTitle(title);
                    String bookId = d.getString("acc_no");
                    issue.setLibName(bookId);
                } else if (issueType.equalsIgnoreCase("Periodicals")){
                    String periodicalName = d.getString("title");
                    issue.setTitle(periodicalName);
                    String periodicalId = d.getString("periodical_id");
                    issue.setLibName(periodicalId);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            activity.issuedList.add(issue);
        }

        // Counts the whole list, e.g. three rows give "Issued Books (3)"; an empty array gives
        // "(0)", an empty list and the not-found text still hidden.
        if (issueType.equalsIgnoreCase("Books")){
            TabLayout.Tab tab = activity.tabLayout.getTabAt(0);
            tab.setText("Issued Books (" + activity.issuedList.size() + ")");
        } else if (issueType.equalsIgnoreCase("Periodicals")){
            TabLayout.Tab tab = activity.tabLayout.getTabAt(1);
            tab.setText("Issued Periodicals (" + activity.issuedList.size() + ")");
        }

        // The activity is passed both as context and as the delete listener whose onDelete the
        // adapter can call.
        activity.adapter = new IssueAdapter(activity,activity.issuedList,activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
