/*
 * When the rack list request fails, fills the spinner with only the "Select Book Rack" placeholder
 * and its empty id. The spinner still works, but no real rack can be chosen, so submit always
 * shows the select prompt.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.widget.ArrayAdapter;


import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RackSpinnerErrorListener implements Response.ErrorListener {
    final JalraFenReport activity;

    RackSpinnerErrorListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.rackNames.add("Select Book Rack");
        activity.rackIds.add("");
        activity.rackAdapter = new ArrayAdapter<String>(activity.getBaseContext(), R.layout.spinner_item, activity.rackNames);
        activity.rackAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        activity.rackSpinner.setAdapter(activity.rackAdapter);
        activity.rackSpinner.setEnabled(true);
    }
}
