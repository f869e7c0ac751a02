/*
 * Handles the allot endpoint's JSON reply: it closes the progress dialog, then shows the "msg"
 * text on success or the "error_msg" text otherwise.
 */
package app.membertype.manage;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class AllotGymResponseListener implements Response.Listener<String> {
    final MemberTypeAdapter adapter;

    AllotGymResponseListener(MemberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        this.adapter.progressDialog.dismiss();
        JSONObject json = new JsonParser(response).parse();
        try {
            if (json.getString("error").equals("false")) {
                String message = json.getString("msg");
                Toast.makeText(this.adapter.context, message, Toast.LENGTH_SHORT).show();
                if (this.adapter.listener != null) {
                    // Empty arguments tell the listener that an allot finished, unlike the delete
                    // click, which passes an id and a name.
                    this.adapter.listener.onAction("", "");
                }
            } else {
                String errorMessage = json.getString("error_msg");
                Toast.makeText(this.adapter.context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The dialog was already dismissed above; a reply missing any read key ends here with
            // a generic toast.
            this.adapter.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this.adapter.context, "Unexpected response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
