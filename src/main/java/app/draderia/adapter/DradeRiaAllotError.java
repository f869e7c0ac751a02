package app.draderia.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DradeRiaAllotError implements Response.ErrorListener {
    final DradeRiaAdapter adapter;

    DradeRiaAllotError(DradeRiaAdapter adapter) {
        this.adapter = adapter;
    }

    // if facing error at the response
    @Override
    public void onErrorResponse(VolleyError error) {
        // Only closes the progress dialog. No message is shown to the user.
        adapter.progressDialog.dismiss();
    }
}
