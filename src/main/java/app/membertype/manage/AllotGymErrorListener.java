package app.membertype.manage;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failures only close the progress dialog; the user sees no message.
 */
class AllotGymErrorListener implements Response.ErrorListener {
    final MemberTypeAdapter adapter;

    AllotGymErrorListener(MemberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.progressDialog.dismiss();
    }
}
