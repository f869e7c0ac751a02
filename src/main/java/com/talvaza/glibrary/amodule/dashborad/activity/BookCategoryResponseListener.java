/*
 * Fills the activity's three parallel category lists from a JSON array of book categories and then
 * starts loading member types.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookCategoryResponseListener implements Response.Listener<JSONArray> {
    final MainActivity activity;

    BookCategoryResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                // Both getString calls run before any add, so an element missing either key adds
                // to none of the lists and the three lists stay the same length.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String categoryId = jsonObject.getString("book_category");
                String categoryName = jsonObject.getString("book_alias");
                activity.categoryIds.add(categoryId);
                activity.categoryNames.add(categoryName);
                // The third list tags each entry as a book category, to tell it apart from member
                // entries.
                activity.categoryCounts.add("Book");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop whatever the element count, even for an empty array.
        activity.loadMemberTypes();
    }
}
