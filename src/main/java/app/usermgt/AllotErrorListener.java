package app.usermgt;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener for allotting libraries to a user
class AllotErrorListener implements Response.ErrorListener {
    final UserAdapter adapter;

    AllotErrorListener(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes the progress dialog, and no message is shown for the failure.
        adapter.progressDialog.dismiss();
    }
}
