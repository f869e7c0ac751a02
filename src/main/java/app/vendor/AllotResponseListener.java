/*
 * Parses the allot endpoint's JSON reply, dismisses the adapter's progress dialog and reports the
 * result in a short toast, choosing the message key by the error flag.
 */
package app.vendor;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class AllotResponseListener implements Response.Listener<String> {
    final VendorAdapter adapter;

    AllotResponseListener(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {

        adapter.progressDialog.dismiss();
        JsonParser jp = new JsonParser(response);
        JSONObject jObj = jp.parse();
        try {
            String error = jObj.getString("error");
            // Only the exact string "false" counts as success. Any other value shows error_msg,
            // and a missing key lands in the catch block with a generic message.
            if (error.equals("false")) {
                String msg = jObj.getString("msg");
                Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
                if (adapter.callback != null) {
                    // On success the host callback is signalled with an empty id and name.
                    adapter.callback.onSelected("", "");
                }
            } else {
                String message = jObj.getString("error_msg");
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            adapter.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(adapter.context, "Unexpected server response", Toast.LENGTH_SHORT).show();

        }
    }
}
