/*
 * Fills the library spinner from a JSON array of objects with id and address, and preselects the
 * entry whose id matches libraryId. orgNames receives the ids and orgIds receives the addresses
 * shown in the spinner, kept at equal indexes. Both lists are only appended to, never cleared
 * here.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LibraryListListener implements Response.Listener<JSONArray> {
    final Login login;
    final String libraryId;

    LibraryListListener(Login login, String libraryId) {
        this.login = login;
        this.libraryId = libraryId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Index 0 is always the placeholder pair: an empty string in orgNames and "Select Library"
        // in orgIds.
        login.orgNames.add("");
        login.orgIds.add("Select Library");
        String strOrgName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject object = response.getJSONObject(i);
                // The match ignores case, and if several objects match, the address of the last
                // one is kept.
                if (libraryId.equalsIgnoreCase(object.getString("id"))) {
                    strOrgName = object.getString("address");
                }
                // The id was already read successfully above, so both additions happen together or
                // not at all. A malformed object is skipped whole and the lists stay aligned.
                String address = object.getString("address");
                login.orgNames.add(object.getString("id"));
                login.orgIds.add(address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        login.orgAdapter = new ArrayAdapter<>(login.getBaseContext(), R.layout.spinner_item, login.orgIds);
        login.orgAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        login.gymSpinner.setAdapter(login.orgAdapter);
        // Preselect the entry matching the given id, if any
        if (!libraryId.equals("")) {
            int spinnerPosition = 0;
            if (strOrgName != null) {
                // getPosition searches by address label, so when two entries share an address the
                // first one is selected. For example, ids 3 and 7 both with address "North" and
                // libraryId "7" select the index of id 3.
                spinnerPosition = login.orgAdapter.getPosition(strOrgName);
            } else {
                spinnerPosition = login.orgAdapter.getPosition("Select Library");
            }
            login.gymSpinner.setSelection(spinnerPosition);
        }
        login.gymSpinner.setEnabled(true);
    }
}
