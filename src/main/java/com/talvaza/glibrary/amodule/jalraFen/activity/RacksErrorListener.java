/*
 * Runs when the rack list request fails for any reason, including a reply Volley cannot parse as a
 * JSON array. It dismisses the dialog, hides the list and shows "No Rack Found".
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RacksErrorListener implements Response.ErrorListener{
    final JalraFenManagment activity;

    RacksErrorListener(JalraFenManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        this.activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(this.activity.getApplicationContext(), "No Rack Found", Toast.LENGTH_LONG).show();
    }
}
