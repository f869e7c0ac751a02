/*
 * Fills the session spinner on the add-member form from a JSON array of objects with "id", "from"
 * and "to". It labels each session "from-to" and keeps labels and ids in parallel lists behind a
 * placeholder. In update mode it preselects the session whose id equals sessionId.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class SessionResponseListener implements Response.Listener<JSONArray> {
    final AddMember addMember;
    final String sessionId;

    SessionResponseListener(AddMember addMember, String sessionId) {
        super();
        this.addMember = addMember;
        this.sessionId = sessionId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Placeholder first, with an empty id, so position 0 is "Select Session" and every real
        // session sits at its list index in both lists.
        addMember.sessionNames.add("Select Session");
        addMember.sessionIds.add("");
        String selectedSession = null;
        for(int index = 0; index < response.length(); ++index) {
            try {
                JSONObject item = response.getJSONObject(index);
                // Matched by id, unlike the member-type listener, which matches by name. sessionId
                // must be non-null, since equals is called on it.
                if(sessionId.equals(item.getString("id"))) {
                    selectedSession = item.getString("from") + "-" + item.getString("to");
                }

                // The label joins the two fields with a hyphen, so from "1" and to "2" give "1-2".
                // A missing "from" or "to" throws before either list changes, so the lists stay
                // aligned.
                addMember.sessionNames.add(item.getString("from") + "-" + item.getString("to"));
                addMember.sessionIds.add(item.getString("id"));
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        addMember.sessionAdapter = new ArrayAdapter<String>(addMember.getBaseContext(), R.layout.spinner_item, addMember.sessionNames);
        addMember.sessionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addMember.sessionSpinner.setAdapter(addMember.sessionAdapter);
        if(addMember.mode.equals("update")) {
            // Selection goes through the label. If two sessions share a label, the first one is
            // chosen; with no matching id, position 0 is chosen.
            int position = selectedSession != null ? addMember.sessionAdapter.getPosition(selectedSession) : addMember.sessionAdapter.getPosition("Select Session");
            addMember.sessionSpinner.setSelection(position);
        }

        addMember.sessionSpinner.setEnabled(true);
    }
}
