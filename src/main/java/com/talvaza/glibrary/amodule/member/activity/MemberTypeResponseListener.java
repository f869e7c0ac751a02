/*
 * Fills the member-type spinner on the add-member form from a JSON array of objects with "id" and
 * "member_type". Names and ids go into two parallel lists behind a placeholder. In update mode the
 * spinner preselects the type whose name equals memType.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class MemberTypeResponseListener implements Response.Listener<JSONArray> {
    final AddMember addMember;
    final String memType;

    MemberTypeResponseListener(AddMember addMember, String memType) {
        super();
        this.addMember = addMember;
        this.memType = memType;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Placeholder first, with an empty id, so position 0 is "Select Member Type" and every
        // real type sits at its list index in both lists.
        addMember.memberTypeNames.add("Select Member Type");
        addMember.memberTypeIds.add("");
        String selectedType = null;
        // Each item is read in its own try. A bad entry is skipped and the loop continues with the
        // next one.
        for(int index = 0; index < response.length(); ++index) {
            try {
                JSONObject item = response.getJSONObject(index);
                // Matched by name, not id. memType must be non-null, since equals is called on it.
                if(memType.equals(item.getString("member_type"))) {
                    selectedType = item.getString("member_type");
                }

                // Both fields are read before either list is changed, so a missing "id" or
                // "member_type" skips the whole entry and the two lists stay aligned.
                String typeId = item.getString("id");
                addMember.memberTypeNames.add(item.getString("member_type"));
                addMember.memberTypeIds.add(typeId);
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        addMember.memberTypeAdapter = new ArrayAdapter<String>(addMember.getBaseContext(), R.layout.spinner_item, addMember.memberTypeNames);
        addMember.memberTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addMember.memberTypeSpinner.setAdapter(addMember.memberTypeAdapter);
        if(addMember.mode.equals("update")) {
            // getPosition finds the first equal label. For example, types [Gold, Silver] with
            // memType "Silver" give names [Select Member Type, Gold, Silver], so Silver is
            // selected at position 2. With no match, position 0 is selected.
            int position = selectedType != null ? addMember.memberTypeAdapter.getPosition(selectedType) : addMember.memberTypeAdapter.getPosition("Select Member Type");
            addMember.memberTypeSpinner.setSelection(position);
        }

        addMember.memberTypeSpinner.setEnabled(true);
    }
}
