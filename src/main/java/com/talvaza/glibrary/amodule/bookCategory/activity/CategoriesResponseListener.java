/*
 * Turns the JSON array from the category list request into DradeRiaItem objects and appends them
 * to the activity's categories list. It then installs a new DradeRiaAdapter with the activity as
 * its action listener. loadCategories resets categories before each request, so rows are not
 * duplicated across reloads.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import com.android.volley.Response;

import app.draderia.adapter.DradeRiaAdapter;
import app.draderia.adapter.DradeRiaItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesResponseListener implements Response.Listener<JSONArray> {
    private final ManageDradeRia activity;

    CategoriesResponseListener(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray array) {
        DradeRiaItem dradeRia;
        activity.progressDialog.dismiss();
        for (int i = 0; i < array.length(); i++) {
            dradeRia = new DradeRiaItem();
            JSONObject obj;
            try {
                obj = array.getJSONObject(i);
                // The server "id" goes into alias and "book_alias" into id. AddDradeRia.fillFields
                // reads them back with the same pairing.
                dradeRia.setAlias(obj.getString("id"));
                dradeRia.setName(obj.getString("book_category"));
                dradeRia.setId(obj.getString("book_alias"));
                dradeRia.setLibIds(obj.getString("lib_id"));
                dradeRia.setAssignedLibs(obj.getString("lib_names"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.categories.add(dradeRia);
        }

        // An empty array still yields a new adapter over an empty list, so rows from the previous
        // load are no longer shown.
        activity.adapter = new DradeRiaAdapter(activity.getBaseContext(), activity.categories, activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
