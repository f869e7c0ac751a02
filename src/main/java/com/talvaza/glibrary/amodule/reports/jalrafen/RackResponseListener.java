package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Builds RackReportRecords from the report JSON and installs a new adapter. That adapter registers
 * its own scroll listener on the RecyclerView.
 */
class RackResponseListener implements Response.Listener<JSONArray> {

    final JalraFenReport activity;

    RackResponseListener(JalraFenReport bookrackreport)
    {
        activity = bookrackreport;
    }

    @Override
    public void onResponse(JSONArray responseArray)
    {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.records.clear();
        for(int i = 0; i < responseArray.length(); i++)
        {
            RackReportRecord singlebook= new RackReportRecord();
            try
            {
                JSONObject jsonobject = responseArray.getJSONObject(i);
                singlebook.setId(jsonobject.getString("id"));
                singlebook.setBookCategory(jsonobject.getString("book_category"));
                singlebook.setTitle(jsonobject.getString("title"));
                singlebook.setAuthors(jsonobject.getString("authors"));
                singlebook.setPrice(jsonobject.getString("price"));
                singlebook.setAccNo(jsonobject.getString("acc_no"));
                singlebook.setYearsEdition(jsonobject.getString("years_edition"));
                singlebook.setYearOfPublication(jsonobject.getString("year_of_publication"));
                singlebook.setRackSrNo(jsonobject.getString("rack_srno"));
                // publisher_and_place fills publisher and libsubject fills subject. The other keys
                // map to same-named fields.
                singlebook.setPublisher(jsonobject.getString("publisher_and_place"));
                singlebook.setSubject(jsonobject.getString("libsubject"));
                singlebook.setMedium(jsonobject.getString("medium"));
                singlebook.setVendor(jsonobject.getString("vendor"));
                singlebook.setDepartment(jsonobject.getString("department"));
                singlebook.setDiscountType(jsonobject.getString("discount_type"));
                singlebook.setDiscountAmount(jsonobject.getString("discount_amount"));
                singlebook.setBillNoDate(jsonobject.getString("bill_no_date"));
                singlebook.setDate(jsonobject.getString("date"));
                singlebook.setIsbn(jsonobject.getString("isbn_issn"));
                singlebook.setTrash(jsonobject.getString("trash"));
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            // The record is added even when a key was missing, so fields after the failing one
            // stay null.
            activity.records.add(singlebook);
        }

        // The activity is passed twice, once as Context and once as ReportCallback.
        activity.adapter = new RackReportAdapter(activity, activity.records, activity, activity.recyclerView);
        activity.recyclerView.setAdapter(activity.adapter);

    }
}
