package app.jalrafen.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On failure only the progress dialog closes. No message is shown.
 */
class AllotErrorListener implements Response.ErrorListener {
    final RackAdapter rackAdapter;

    AllotErrorListener(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        rackAdapter.progressDialog.dismiss();
    }
}
