package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Turns the book history JSON array into records and installs a new adapter on each response.
 */
class HistoryResponseListener implements Response.Listener<JSONArray> {
    final BookHistoryReports activity;

    HistoryResponseListener(BookHistoryReports bookhistoryreports)
    {
        activity = bookhistoryreports;
    }

    @Override
    public void onResponse(JSONArray jsonarray)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.records.clear();
        for(int i = 0; i < jsonarray.length(); i++)
        {
            BookHistoryRecord bookhistoryrecord = new BookHistoryRecord();
            try
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                bookhistoryrecord.setRecordId(jsonobject.getString("id"));
                bookhistoryrecord.setAccNo(jsonobject.getString("acc_no"));
                bookhistoryrecord.setBookTitle(jsonobject.getString("book_title"));
                bookhistoryrecord.setMemberName(jsonobject.getString("member_name"));
                bookhistoryrecord.setMemberId(jsonobject.getString("member_id"));

                // The server's submit_date fills returnDate.
                bookhistoryrecord.setIssueDate(jsonobject.getString("issue_date"));
                bookhistoryrecord.setReissueDate(jsonobject.getString("reissue_date"));
                bookhistoryrecord.setReturnDate(jsonobject.getString("submit_date"));


            } catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            // The record is added even after a parse error, so fields from the failing key onward
            // stay null.
            activity.records.add(bookhistoryrecord);
        }

        activity.adapter = new BookHistoryAdapter(activity, activity.records);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
