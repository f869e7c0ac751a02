package app.jalrafen.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

/**
 * On failure the progress dialog closes and the user is told the request failed.
 */
class AllotErrorListener implements Response.ErrorListener {
    final RackAdapter rackAdapter;

    AllotErrorListener(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        rackAdapter.progressDialog.dismiss();
        Toast.makeText(rackAdapter.progressDialog.getContext(), "Allot request failed", Toast.LENGTH_LONG).show();
    }
}
