package com.talvaza.glibrary.amodule.issue;

import org.json.JSONException;
import org.json.JSONObject;

import c.b.a.s;

import com.talvaza.glibrary.helper.JSONParser;

class IssueResponseListener implements s.b_2<String> {
   final BookIssue bookIssue;
    IssueResponseListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void a(String response) {
        String message;
        bookIssue.progressDialog.dismiss();
        JSONParser jsonParser = new JSONParser(response);
        JSONObject returned = jsonParser.parse();
        try {
            if (returned.getString("error").equals("false")) {
                message = returned.getString("msg");
                bookIssue.showMessage(message, "Congrats!!!");
            } else {
                message = returned.getString("error_msg");
                bookIssue.showMessage(message, "Sorry!!!");
            }
            bookIssue.updateFormFields();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
