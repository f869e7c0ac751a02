/*
 * Turns the JSON array of racks into RackItem objects in the management screen's racks list, then
 * sets a new RackAdapter built from that list on the recycler view.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.jalrafen.adapter.RackAdapter;
import app.jalrafen.adapter.RackItem;
import com.android.volley.Response;

class RacksResponseListener implements Response.Listener<JSONArray>{
    final JalraFenManagment activity;

    RacksResponseListener(JalraFenManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The dialog is also dismissed after the loop, so an empty array still reaches a dismiss call.
        for(int index = 0; index < response.length(); ++index) {
            RackItem rack = new RackItem();

            try {
                // Every key is read before the add call, so an object missing id, book_rack,
                // lib_id or lib_names throws here and is skipped while the rest load. For example,
                // three objects where the second lacks lib_id give a list of two.
                JSONObject item = response.getJSONObject(index);
                rack.setId(item.getString("id"));
                rack.setName(item.getString("book_rack"));
                rack.setLibId(item.getString("lib_id"));
                rack.setSubtitle(item.getString("lib_names"));
                this.activity.racks.add(rack);
                this.activity.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.progressDialog.dismiss();
            }
        }
        this.activity.progressDialog.dismiss();

        this.activity.adapter= new RackAdapter(this.activity, this.activity.racks, this.activity);
        this.activity.recyclerView.setAdapter(this.activity.adapter);
    }
}
