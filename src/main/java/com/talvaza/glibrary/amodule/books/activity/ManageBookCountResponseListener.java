package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

/**
 * Puts the dashboard counts into the five tab titles, shows the tabs and then loads the list for
 * the type asked for.
 */
class ManageBookCountResponseListener implements Response.Listener<String> {
    final ManageBook book;
    final String typeSelected;

    ManageBookCountResponseListener(ManageBook book, String typeSelected) {
        this.book = book;
        this.typeSelected = typeSelected;
    }

    @Override
    public void onResponse(String response) {
        JSONObject object = new JsonParser(response).parse();
        // Keys contain spaces, like "total member" on the member screen. A missing key gives an
        // empty count.
        String[] keys = {"total books", "write off books", "block books", "void books", "lost books"};
        String[] titles = {"All Books", "Write-Off Books", "Block Books", "Void Books", "Lost Books"};
        for (int i = 0; i < keys.length; i++) {
            String count = object == null ? "" : object.optString(keys[i], "");
            book.tabLayout.getTabAt(i).setText(titles[i] + " (" + count + ")");
        }
        book.headerLayout.setVisibility(View.VISIBLE);
        book.searchBooks(typeSelected);
    }
}
