/*
 * Turns the JSON array of periodicals into Periodical objects, appends them to the activity's
 * shared list, updates the tab label with the count, and installs a new adapter. The statusFilter
 * given at construction picks which tab label changes.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;

import app.periodical.manage.Periodical;
import app.periodical.manage.PeriodicalAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event handler for periodical list response event
 */
class PeriodicalListResponseListener implements Response.Listener<JSONArray> {
    final ManagePeriodical periodical;
    final String statusFilter;

    /**
     * Record the activity which instantiated
     * this event handler.
     * @param periodical the activity showing the list
     * @param statusFilter status of the periodical of this list
     */
    PeriodicalListResponseListener(ManagePeriodical periodical, String statusFilter) {
        this.periodical = periodical;
        this.statusFilter = statusFilter;
    }

    @Override
    public void onResponse(JSONArray response) {
        periodical.clearButton.setVisibility(View.VISIBLE);
        periodical.loadingView.setVisibility(View.GONE);
        periodical.listView.setVisibility(View.VISIBLE);
        // Each element's keys are copied into reused model fields: vendor goes to category,
        // vendor_name to vendor, vol_no to remarks, amount to notes, remarks to edition, topics to
        // issueNo, trash to status, lib_id to createdBy, and lib_prefix to frequency.
        for (int index = 0; index < response.length(); index++) {
            Periodical current = new Periodical();
            try {
                JSONObject jsonObject = response.getJSONObject(index);
                current.setId(jsonObject.getString("id"));
                current.setTitle(jsonObject.getString("title"));
                current.setPeriod(jsonObject.getString("period"));
                current.setCategory(jsonObject.getString("vendor"));
                current.setVendor(jsonObject.getString("vendor_name"));
                current.setSubsNo(jsonObject.getString("subscription_no"));
                current.setSubsDate(jsonObject.getString("subscription_date"));
                current.setSubsExp(jsonObject.getString("expiry_date"));
                current.setPublisher(jsonObject.getString("publisher_and_place"));
                current.setRemarks(jsonObject.getString("vol_no"));
                current.setNotes(jsonObject.getString("amount"));
                current.setEdition(jsonObject.getString("remarks"));
                current.setIssueNo(jsonObject.getString("topics"));
                current.setStatus(jsonObject.getString("trash"));
                current.setCreatedBy(jsonObject.getString("lib_id"));
                current.setFrequency(jsonObject.getString("lib_prefix"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Items are appended to periodical.periodicals, which is not cleared here; the count
            // shown below is the size of the whole list.
            periodical.periodicals.add(current);
        }
        // Only "all", "block" and "void" update a tab label. Any other filter, such as search
        // text, leaves the labels unchanged. For example, three items under "block" give "Block
        // Periodicals (3)".
        if(statusFilter.equalsIgnoreCase("all")){
            periodical.tabLayout.getTabAt(0).setText("All Periodicals ("+ periodical.periodicals.size()+")");
        }else if(statusFilter.equalsIgnoreCase("block")){
            periodical.tabLayout.getTabAt(1).setText("Block Periodicals ("+ periodical.periodicals.size()+")");
        }else if(statusFilter.equalsIgnoreCase("void")){
            periodical.tabLayout.getTabAt(2).setText("Void Periodicals ("+ periodical.periodicals.size()+")");
        }
        // A fresh adapter over the same shared list replaces the previous one on every response.
        periodical.adapter = new PeriodicalAdapter(periodical, periodical.periodicals, periodical);
        periodical.listView.setAdapter(periodical.adapter);
    }
}
