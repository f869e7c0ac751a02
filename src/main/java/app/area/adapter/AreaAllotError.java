package app.area.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AreaAllotError implements Response.ErrorListener {
    final AreaAdapter adapter;

    AreaAllotError(AreaAdapter adapter) {
        this.adapter = adapter;
    }

    // if facing error at the response
    @Override
    public void onErrorResponse(VolleyError error) {
        // Only closes the progress dialog. No message is shown to the user.
        adapter.progressDialog.dismiss();
    }
}
