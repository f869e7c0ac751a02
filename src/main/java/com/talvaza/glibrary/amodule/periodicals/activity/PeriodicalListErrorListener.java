package com.talvaza.glibrary.amodule.periodicals.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Periodical list error response handler
 */
class PeriodicalListErrorListener implements Response.ErrorListener{
    final ManagePeriodical periodical;
    final String statusFilter;

    /**
     * Record the instance of the periodical creating the error event handler
     * @param periodical the instance of the periodical 
     * @param statusFilter current status filter
     */
    PeriodicalListErrorListener(ManagePeriodical periodical, String statusFilter) {
        this.periodical = periodical;
        this.statusFilter = statusFilter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        periodical.loadingView.setVisibility(View.GONE);
        periodical.clearButton.setVisibility(View.GONE);
        periodical.errorView.setVisibility(View.VISIBLE);
        // The tab title is reset without a count, replacing any count from an earlier load.
        // Filters other than all, block or void leave the titles unchanged.
        if(statusFilter.equalsIgnoreCase("all")){
            periodical.tabLayout.getTabAt(0).setText("All Periodicals");
        }else if(statusFilter.equalsIgnoreCase("block")){
            periodical.tabLayout.getTabAt(1).setText("Block Periodicals");
        }else if(statusFilter.equalsIgnoreCase("void")){
            periodical.tabLayout.getTabAt(2).setText("Void Periodicals");
        }
    }
}
