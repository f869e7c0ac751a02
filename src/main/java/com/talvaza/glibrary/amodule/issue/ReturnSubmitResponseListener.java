/*
 * Handles the server reply to a return submission the way the issue reply is handled. The dialog
 * is closed; on success msg is shown in a "Congrats!!!" alert and the form is reset, and on
 * failure error_msg is toasted.
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;
import org.json.JSONException;
import org.json.JSONObject;

class ReturnSubmitResponseListener implements Response.Listener<String> {


    final BookIssue issue;

    ReturnSubmitResponseListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onResponse(String response) {
        try {
            issue.progressDialog.dismiss();
            JsonParser parser = new JsonParser(response);
            JSONObject object = parser.parse();
            if (object.getString("error").equals("false")) {

                String MSG = object.getString("msg");
                issue.showAlert(MSG, "Congrats!!!");
                // The form is reset only on success, so the entered return details stay for
                // another try after an error reply.
                issue.resetForm();
            } else {
                String error = object.getString("error_msg");
                Toast.makeText(issue, error, Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(issue, "Could not read the server reply", Toast.LENGTH_SHORT).show();
        }
    }
}
