/*
 * Fills the activity's parallel rack name and id lists from the rack list response and binds the
 * names to the spinner. The placeholder with an empty id is added first, so index 0 always means
 * no rack and real racks start at index 1.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.widget.ArrayAdapter;


import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class RackSpinnerResponseListener implements Response.Listener<JSONArray> {
    final JalraFenReport activity;

    RackSpinnerResponseListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }


    @Override
    public void onResponse(JSONArray response)
    {
        activity.rackNames.add("Select Book Rack");
        activity.rackIds.add("");
        int i = 0;
        for( ; i < response.length(); i++)
            try
            {
                JSONObject jsonObject = response.getJSONObject(i);
                // Both values are read before either is added, so an object missing either key
                // adds nothing and the two lists stay aligned.
                String rackName = jsonObject.getString("book_rack");
                String rackId = jsonObject.getString("id");
                activity.rackNames.add(rackName);
                activity.rackIds.add(rackId);

            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        activity.rackAdapter = new ArrayAdapter<String>(activity.getBaseContext(), R.layout.spinner_item, activity.rackNames);
        activity.rackAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        activity.rackSpinner.setAdapter(activity.rackAdapter);
        activity.rackSpinner.setEnabled(true);
    }
}
