package app.area.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class AreaAllotError implements Response.ErrorListener {
    final AreaAdapter adapter;

    AreaAllotError(AreaAdapter adapter) {
        this.adapter = adapter;
    }

    // if facing error at the response
    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes the progress dialog and tells the user the request failed.
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.progressDialog.getContext(), "Allot request failed", Toast.LENGTH_LONG).show();
    }
}
