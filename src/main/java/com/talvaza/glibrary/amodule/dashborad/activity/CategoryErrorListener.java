package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed category request, continues the load chain with member types, so one failed step
 * does not stop the dashboard load.
 */
class CategoryErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    CategoryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadMemberTypes();
    }
}
