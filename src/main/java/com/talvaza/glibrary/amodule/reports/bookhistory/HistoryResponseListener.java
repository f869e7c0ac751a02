/*
 * Turns the JSON array returned for a book history request into BookHistoryRecord objects in the
 * activity's records list, then binds that list through a new BookHistoryAdapter. It depends on
 * loadBookHistory having created that list and shown the progress bar before sending the request.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class HistoryResponseListener implements Response.Listener<JSONArray> {
    final BookHistoryReports activity;

    HistoryResponseListener(BookHistoryReports bookHistoryReports)
    {
        activity = bookHistoryReports;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // Emptied before filling, so the list holds only this response's rows.
        activity.records.clear();
        for(int i = 0; i < response.length(); i++)
        {
            BookHistoryRecord record = new BookHistoryRecord();
            try
            {
                JSONObject jsonObject = response.getJSONObject(i);
                record.setRecordId(jsonObject.getString("id"));
                record.setAccNo(jsonObject.getString("acc_no"));
                record.setBookTitle(jsonObject.getString("book_title"));
                record.setMemberName(jsonObject.getString("member_name"));
                record.setMemberId(jsonObject.getString("member_id"));

                record.setIssueDate(jsonObject.getString("issue_date"));
                record.setReissueDate(jsonObject.getString("reissue_date"));
                // The server's submit_date becomes the return date; the adapter checks it for a
                // dash to choose the status label.
                record.setReturnDate(jsonObject.getString("submit_date"));


            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            activity.records.add(record);
        }

        // A new adapter is built for each response instead of notifying the old one, so the list
        // shown is always the current records object.
        activity.adapter = new BookHistoryAdapter(activity, activity.records);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
