/*
 * Builds the category tabs of ManageCatWiseBook, one per entry in its categoryNames list, labelled
 * with the count the server returned for that name. After the tabs exist, the one matching
 * category is selected on a later message of the handler's looper.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.os.Handler;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;
import com.android.volley.Response;

/**
 * Rebuilds the category tabs from a JSON object of counts keyed by category name. It then selects
 * the tab whose name matches category (the dashboard tile's category name).
 */
class CategoryResponseListener implements Response.Listener<String> {
    final ManageCatWiseBook catWiseBook;
    final String category;

    CategoryResponseListener(ManageCatWiseBook categoryBookList, String s){
        catWiseBook = categoryBookList;
        category = s;
    }

    @Override
    public void onResponse(String s) {
        // Clears the tabs first so that a repeated response replaces them rather than adding a
        // second set.
        if (catWiseBook.categoryTabs.getTabCount() > 0) {
            catWiseBook.categoryTabs.removeAllTabs();
        }
        JSONObject countValueObject = new JsonParser(s).parse();
        try {
            for (int i = 0; i < catWiseBook.categoryNames.size(); i++) {
                // getString throws if a name is missing from the object, which ends the loop; tabs
                // added before that point stay.
                String countValue = countValueObject.getString(catWiseBook.categoryNames.get(i));
                TabLayout tabLayout = catWiseBook.categoryTabs;
                TabLayout.Tab tab = catWiseBook.categoryTabs.newTab();
                // Example: the name History with a count of 5 gives the label "History (5)".
                tab.setText(catWiseBook.categoryNames.get(i) + " (" + countValue + ")");
                tabLayout.addTab(tab);
                // Grows once per added tab, so after the loop it holds its old value plus the
                // number of tabs built.
                catWiseBook.selectedPosition = catWiseBook.selectedPosition + 1;
                if (catWiseBook.categoryNames.get(i).equalsIgnoreCase(category)) {
                    // The tab is selected 100 ms later rather than at once. If several names match
                    // ignoring case, each posts a select and the last index wins.
                    new Handler().postDelayed(new SelectTabRunnable(this, i), 100);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
