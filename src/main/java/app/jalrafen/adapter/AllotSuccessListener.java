/*
 * Handles the server's reply to an allot request. It closes the progress dialog, parses the body
 * as JSON, and toasts "msg" when "error" is the string "false" or "error_msg" otherwise.
 */
package app.jalrafen.adapter;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class AllotSuccessListener implements Response.Listener<String> {
    final RackAdapter rackAdapter;

    AllotSuccessListener(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
    }

    @Override
    public void onResponse(String response) {
        rackAdapter.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject jObj = parser.parse();
        try {
            if (jObj.getString("error").equals("false")) {
                String msg = jObj.getString("msg");
                Toast.makeText(rackAdapter.context, msg, Toast.LENGTH_SHORT).show();
                // On success the callback runs with an empty rack id and name. It is optional and
                // skipped when null.
                if (rackAdapter.callback != null) {
                    rackAdapter.callback.onSelected("", "");
                }
            } else {
                String msg = jObj.getString("error_msg");
                Toast.makeText(rackAdapter.context, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            rackAdapter.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(rackAdapter.context, "Unexpected response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
