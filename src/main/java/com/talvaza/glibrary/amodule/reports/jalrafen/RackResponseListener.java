/*
 * Builds one RackReportRecord for each object in the rack report response and adds it to the
 * activity's records list, then binds that list through a new RackReportAdapter. It runs after
 * loadRackReport has created the list and shown the progress bar, and it undoes that state by
 * showing the list and hiding the bar.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class RackResponseListener implements Response.Listener<JSONArray> {

    final JalraFenReport activity;

    RackResponseListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public void onResponse(JSONArray responseArray)
    {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // Emptied before filling, so the list holds only this response's books.
        activity.records.clear();
        for(int i = 0; i < responseArray.length(); i++)
        {
            RackReportRecord singlebook= new RackReportRecord();
            try
            {
                JSONObject jsonObject = responseArray.getJSONObject(i);
                // getString turns non-string JSON values into text, so a numeric price of 120 is
                // stored as "120".
                singlebook.setId(jsonObject.getString("id"));
                singlebook.setBookCategory(jsonObject.getString("book_category"));
                singlebook.setTitle(jsonObject.getString("title"));
                singlebook.setAuthors(jsonObject.getString("authors"));
                singlebook.setPrice(jsonObject.getString("price"));
                singlebook.setAccNo(jsonObject.getString("acc_no"));
                singlebook.setYearsEdition(jsonObject.getString("years_edition"));
                singlebook.setYearOfPublication(jsonObject.getString("year_of_publication"));
                singlebook.setRackSrNo(jsonObject.getString("rack_srno"));
                // The response key publisher_and_place supplies the publisher shown in each row.
                singlebook.setPublisher(jsonObject.getString("publisher_and_place"));
                singlebook.setSubject(jsonObject.getString("libsubject"));
                singlebook.setMedium(jsonObject.getString("medium"));
                singlebook.setVendor(jsonObject.getString("vendor"));
                singlebook.setDepartment(jsonObject.getString("department"));
                singlebook.setDiscountType(jsonObject.getString("discount_type"));
                singlebook.setDiscountAmount(jsonObject.getString("discount_amount"));
                singlebook.setBillNoDate(jsonObject.getString("bill_no_date"));
                singlebook.setDate(jsonObject.getString("date"));
                singlebook.setIsbn(jsonObject.getString("isbn_issn"));
                singlebook.setTrash(jsonObject.getString("trash"));
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
            activity.records.add(singlebook);
        }

        // The activity is passed as the ReportCallback, and the RecyclerView must already have the
        // LinearLayoutManager set in onCreate, because the adapter's constructor casts to it.
        activity.adapter = new RackReportAdapter(activity, activity.records, activity, activity.recyclerView);
        activity.recyclerView.setAdapter(activity.adapter);

    }
}
