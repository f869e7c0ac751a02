/*
 * Turns the JSON array of shelves into Shelf objects, appends them to the list that loadShelves
 * reset, and sets a new ShelfAdapter that uses the activity as both context and OnAssignListener.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import app.bookshelf.assign.Shelf;
import app.bookshelf.assign.ShelfAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShelfListResponseListener implements Response.Listener<JSONArray> {
    final BShelfManagment managementActivity;

    ShelfListResponseListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        managementActivity.progressDialog.dismiss();
        // An empty array still sets an adapter, over an empty list.
        for (int i = 0; i < response.length(); i++) {
            Shelf shelfDate = new Shelf();
            try {
                JSONObject dateObject = response.getJSONObject(i);
                // getString throws JSONException when a key is missing and turns numbers into
                // text, so a numeric "id" reaches the Shelf as a string.
                shelfDate.setShelfId(dateObject.getString("id"));
                shelfDate.setShelfTitle(dateObject.getString("bookshelf"));
                shelfDate.setShelfLibId(dateObject.getString("lib_id"));
                shelfDate.setAssignedGymName(dateObject.getString("lib_names"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            managementActivity.shelves.add(shelfDate);
        }
        managementActivity.adapter = new ShelfAdapter(managementActivity, managementActivity.shelves, managementActivity);
        managementActivity.shelfList.setAdapter(managementActivity.adapter);
    }
}
