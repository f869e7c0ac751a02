/*
 * Handles the member-count reply. It shows the tab header, writes the total and blocked counts
 * into the first two tab labels, and then applies the filter it was built with to the member list.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class MemberCountResponseListener implements Response.Listener<String> {
    final MemberManagment activity;
    final String filter;

    MemberCountResponseListener(MemberManagment activity, String filter) {
        super();
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onResponse(String response) {
        // The loading view shows while the list loads.
        activity.headerTabLayout.setVisibility(View.VISIBLE);
        JSONObject object = new JsonParser(response).parse();
        try {
            // A missing key yields an empty count. For example, {"total member":"12","block
            // member":"3"} gives "All Members (12)" and "Block Members (3)", while an empty object
            // gives "All Members ()".
            String totalCount = object.has("total member") && object.getString("total member") != null
                    ? object.getString("total member") : "";
            String blockedCount = object.has("block member") && object.getString("block member") != null
                    ? object.getString("block member") : "";

            // Tabs 0 and 1 must already exist, because getTabAt returns null for a missing index.
            activity.tabLayout.getTabAt(0).setText("All Members (" + totalCount + ")");
            activity.tabLayout.getTabAt(1).setText("Block Members (" + blockedCount + ")");
            // Runs only after both labels are set; if parsing throws, the labels keep their old
            // text and the list is not refiltered.
            activity.filterMembers(filter);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
