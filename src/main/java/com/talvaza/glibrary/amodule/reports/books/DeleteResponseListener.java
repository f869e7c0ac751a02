/*
 * Handles the delete reply: it closes the progress dialog and parses the body. On success it
 * toasts the server's message and reloads the report; otherwise it toasts the error message.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class DeleteResponseListener implements Response.Listener<String>{
    final ManageBookReport report;

    DeleteResponseListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes whatever the body holds.
        this.report.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();
        try {
            String error = jsonObject.getString("error");
            // The flag is compared as the string "false"; any other value counts as failure.
            if(error.equals("false")){
                String successMsg = jsonObject.getString("msg");
                Toast.makeText(this.report.getBaseContext(),successMsg, Toast.LENGTH_SHORT).show();
                // Reloading refetches page 1 into a new list.
                this.report.loadFirstPage();
            }else{
                String errorMsg = jsonObject.getString("error_msg");
                Toast.makeText(this.report,errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            this.report.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
