/*
 * Error handler for the issued-list fetch: it stops the spinner, shows the not-found text and
 * resets the matching tab title without a count.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.tabs.TabLayout;

class IssuedListErrorListener implements Response.ErrorListener {
    private final ManageIssued activity;
    private final String issueType;

    IssuedListErrorListener(ManageIssued activity, String issueType) {
        this.activity = activity;
        this.issueType = issueType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.notFoundText.setVisibility(View.VISIBLE);

        // The recycler view stays hidden because loadIssued hid it before the request; a type
        // other than Books or Periodicals leaves both tab titles unchanged.
        if (issueType.equalsIgnoreCase("Books")){
            TabLayout.Tab tab = activity.tabLayout.getTabAt(0);
            tab.setText("Issued Books");
        } else if (issueType.equalsIgnoreCase("Periodicals")){
            TabLayout.Tab tab = activity.tabLayout.getTabAt(1);
            tab.setText("Issued Periodicals");
        }
    }
}
