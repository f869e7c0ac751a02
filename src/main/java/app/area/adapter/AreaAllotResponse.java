/*
 * Handles the allot reply: it closes the progress dialog, parses the body with JsonParser, and
 * toasts either the server's "msg" or its "error_msg".
 */
package app.area.adapter;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class AreaAllotResponse implements Response.Listener<String> {
    final AreaAdapter adapter;

    AreaAllotResponse(AreaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        adapter.progressDialog.dismiss();

        // parse response
        JsonParser parser = new JsonParser(response);
        JSONObject jObj = parser.parse();
        try {
            // check for error node in json
            if (jObj.getString("error").equals("false")) {
                String msg = jObj.getString("msg");

                Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
                if (adapter.listener != null) {
                    // Calls the listener with empty strings instead of a row's id and name, which
                    // keeps this call distinct from the delete click's.
                    adapter.listener.onItemAction("", "");
                }

            } else {
                String errorMsg = jObj.getString("error_msg");
                Toast.makeText(adapter.context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Dismissing again has no effect when the dialog is already closed.
            adapter.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(adapter.context, "Unexpected response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
