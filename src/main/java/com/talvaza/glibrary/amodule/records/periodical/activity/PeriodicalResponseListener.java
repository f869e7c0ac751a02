/*
 * Fills the periodical result list from a successful response. It dismisses the wait dialog and
 * shows the list, then turns each array element into a PeriRecord. Finally it builds a new adapter
 * with the base context over activity.records.
 */
package com.talvaza.glibrary.amodule.records.periodical.activity;

import android.view.View;

import app.peri.records.PeriRecord;
import app.peri.records.PeriRecordAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PeriodicalResponseListener implements Response.Listener<JSONArray> {

    private final PeriodicalRecord activity;

    PeriodicalResponseListener(PeriodicalRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();

        activity.reportList.setVisibility(View.VISIBLE);

        // An empty array leaves the list visible but with no rows.
        for (int i = 0; i < response.length(); i++) {
            PeriRecord record = new PeriRecord();
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                record.setRecordId(jsonObject.getString("id"));
                record.setMemberCode(jsonObject.getString("type"));
                // Some keys go to setters with other names: action_type goes to setRemarks,
                // periodical_id to setBookCode and title to setBookTitle.
                record.setRemarks(jsonObject.getString("action_type"));
                record.setMemberName(jsonObject.getString("member_name"));
                record.setMemberId(jsonObject.getString("member_id"));
                record.setBookCode(jsonObject.getString("periodical_id"));
                record.setBookTitle(jsonObject.getString("title"));
                record.setIssueDate(jsonObject.getString("issue_date"));
                record.setReissueDate(jsonObject.getString("reissue_date"));
                record.setDueDate(jsonObject.getString("due_date"));
                record.setReturnDate(jsonObject.getString("submit_date"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            activity.records.add(record);
        }
        activity.adapter = new PeriRecordAdapter(activity.getBaseContext(), activity.records);
        activity.reportList.setAdapter(activity.adapter);

    }
}
