/*
 * Handles a failed rack report request, including a response that cannot be parsed as a JSON
 * array: hides the progress bar and the list and shows a "No Report Found" toast.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class RackErrorListener implements Response.ErrorListener {
    final JalraFenReport activity;

    RackErrorListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "No Report Found", Toast.LENGTH_SHORT).show();
    }
}
