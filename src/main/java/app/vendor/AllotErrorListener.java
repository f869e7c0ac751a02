/*
 * Handles a failed allot request from VendorAdapter.allotGyms by hiding the adapter's progress
 * dialog and showing a long toast, so that dialog must exist before the request is queued.
 */
package app.vendor;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class AllotErrorListener implements Response.ErrorListener {
    final VendorAdapter adapter;

    AllotErrorListener(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Closes the progress dialog and tells the user the request failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.progressDialog.getContext(), "Allot request failed", Toast.LENGTH_LONG).show();
    }
}
