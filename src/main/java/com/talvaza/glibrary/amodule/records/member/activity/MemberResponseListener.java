/*
 * Fills the member result list from a successful response. It dismisses the wait dialog, shows the
 * list and hides the keyboard. It then converts each array element into a record and builds a new
 * adapter over activity.records.
 */
package com.talvaza.glibrary.amodule.records.member.activity;

import android.view.View;

import app.member.records.MemberRecordItem;
import app.member.records.MemberRecordAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each element of the member_record JSON array into a MemberRecordItem and shows the list. This
 * runs only for successful responses.
 */
class MemberResponseListener implements Response.Listener<JSONArray> {

    private final MemberRecord activity;

    MemberResponseListener(MemberRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();

        activity.reportList.setVisibility(View.VISIBLE);
        activity.hideKeyboard();

        // An empty array leaves the list visible but with no rows.
        for (int i = 0; i < response.length(); i++) {
            MemberRecordItem record = new MemberRecordItem();
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Some keys go to setters with other names: type goes to setMemberCode,
                // reissue_date to setDueDate2, submit_date to setReturnDate and action_type to
                // setType.
                record.setRecordId(jsonObject.getString("id"));
                record.setMemberCode(jsonObject.getString("type"));
                record.setBookTitle(jsonObject.getString("book_title"));
                record.setBookCode(jsonObject.getString("acc_no"));
                record.setPeriCode(jsonObject.getString("periodical_id"));
                record.setPeriTitle(jsonObject.getString("title"));
                record.setPeriDate(jsonObject.getString("periodical_date"));
                record.setMemberId(jsonObject.getString("member_id"));
                record.setMemberName(jsonObject.getString("member_name"));
                record.setIssueDate(jsonObject.getString("issue_date"));
                record.setDueDate2(jsonObject.getString("reissue_date"));
                record.setDueDate(jsonObject.getString("due_date"));
                record.setReturnDate(jsonObject.getString("submit_date"));
                record.setType(jsonObject.getString("action_type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            activity.records.add(record);
        }
        activity.adapter = new MemberRecordAdapter(activity, activity.records);
        activity.reportList.setAdapter(activity.adapter);

    }
}
