package app.usermgt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

// Error listener for allotting libraries to a user
class AllotErrorListener implements Response.ErrorListener {
    final UserAdapter adapter;

    AllotErrorListener(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes the progress dialog and tells the user the request failed.
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.progressDialog.getContext(), "Allot request failed", Toast.LENGTH_LONG).show();
    }
}
