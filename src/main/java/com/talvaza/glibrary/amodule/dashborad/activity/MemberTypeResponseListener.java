/*
 * Appends member types to the activity's three parallel category lists, then loads the dashboard
 * as the last step of the chain.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberTypeResponseListener implements Response.Listener<JSONArray> {
    final MainActivity activity;

    MemberTypeResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString runs before the first add, so an element without member_type is
                // skipped and all three lists stay aligned.
                activity.categoryIds.add(jsonObject.getString("member_type"));
                // Member entries take the literal "id" in the names list and "Member" in the tag
                // list.
                activity.categoryNames.add("id");
                activity.categoryCounts.add("Member");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.loadDashboard();
    }
}
