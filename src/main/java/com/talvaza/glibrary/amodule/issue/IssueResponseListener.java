package com.talvaza.glibrary.amodule.issue;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class IssueResponseListener implements Response.Listener<String> {
   final BookIssue bookIssue;
    IssueResponseListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onResponse(String response) {
        String message;
        bookIssue.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject returned = jsonParser.parse();
        try {
            if (returned.getString("error").equals("false")) {
                message = returned.getString("msg");
                bookIssue.showAlert(message, "Congrats!!!");
            } else {
                message = returned.getString("error_msg");
                bookIssue.showAlert(message, "Sorry!!!");
            }
            bookIssue.resetForm();
        } catch (JSONException e) {
            e.printStackTrace();
            bookIssue.showAlert("Unexpected response from server.", "Sorry!!!");
            bookIssue.resetForm();
        }
    }
}
