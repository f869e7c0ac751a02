package app.membertype.manage;

import c.b.a.Response;
import c.b.a.VolleyError;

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
