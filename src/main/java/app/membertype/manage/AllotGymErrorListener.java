package app.membertype.manage;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

/**
 * Network failures close the progress dialog and tell the user the request failed.
 */
class AllotGymErrorListener implements Response.ErrorListener {
    final MemberTypeAdapter adapter;

    AllotGymErrorListener(MemberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.progressDialog.dismiss();
        Toast.makeText(this.adapter.progressDialog.getContext(), "Allot request failed", Toast.LENGTH_LONG).show();
    }
}
