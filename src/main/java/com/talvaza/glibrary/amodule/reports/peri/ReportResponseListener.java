/*
 * Handles a ManagePeriReport server reply given as a string: it closes the progress dialog, parses
 * the JSON, and on success toasts the server message and reloads the periodical list; otherwise it
 * toasts the error text.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.widget.Toast;


import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class ReportResponseListener implements Response.Listener<String> {
    final ManagePeriReport report;

    ReportResponseListener(ManagePeriReport report) {
        this.report = report;
    }
    @Override
    public void onResponse(String response) {
        report.progressDialog.dismiss();
        String error, errorMsg, msg;
        JsonParser jsonParser= new JsonParser(response);
        JSONObject obj=jsonParser.parse();
        try {
            error=obj.getString("error");
            // Success is the string "false" in the error field; any other value, e.g. "true",
            // takes the error branch, which reads error_msg instead of msg.
            if(error.equals("false")){
                msg=obj.getString("msg");
                Toast.makeText(report.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                report.loadPeriodicals();
            }
            else{
                errorMsg=obj.getString("error_msg");
                Toast.makeText(report, errorMsg, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            report.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
