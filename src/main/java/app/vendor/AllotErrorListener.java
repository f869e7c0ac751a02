package app.vendor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AllotErrorListener implements Response.ErrorListener {
    final VendorAdapter adapter;

    AllotErrorListener(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only closes the progress dialog. No message is shown for a failed request.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.progressDialog.dismiss();
    }
}
