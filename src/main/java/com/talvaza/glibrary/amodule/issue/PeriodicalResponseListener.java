/*
 * Fills the BookIssue screen from the JSON reply to a periodical lookup, reaching it through the
 * click listener that started the lookup. After closing the dialog and clearing earlier details it
 * checks the error flag and rejects status and mode pairings that do not fit. Otherwise it copies
 * member, dates, title, periodical expiry and due time, then derives the due date for issue and
 * reissue. Unlike the book reply it never sets perDay, so perDay keeps its earlier value.
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;
import org.json.JSONException;
import org.json.JSONObject;

class PeriodicalResponseListener implements Response.Listener<String> {


    final FetchPeriodicalClickListener fetchPeriodicalClickListener;

    PeriodicalResponseListener(FetchPeriodicalClickListener fetchPeriodicalClickListener) {
        this.fetchPeriodicalClickListener = fetchPeriodicalClickListener;
    }

    @Override
    public void onResponse(String response) {
        try {
            fetchPeriodicalClickListener.issue.progressDialog.dismiss();
            // clearDetails runs before the reply is parsed, so it takes effect even when the reply
            // is rejected or cannot be read.
            fetchPeriodicalClickListener.issue.clearDetails();
            JsonParser parser = new JsonParser(response);
            JSONObject object = parser.parse();
            // The flag must read "false" as text (getString also turns a JSON boolean into
            // "false"); any other value toasts the server's msg.
            if (object.getString("error").equals("false")) {

                // An "issued" status rejects issue mode and an empty status rejects reissue and
                // return; any other pairing, such as an empty status in issue mode, goes on to
                // fill the form.
                if (object.getString("book_status").equalsIgnoreCase("issued") && fetchPeriodicalClickListener.issue.issueMode.equalsIgnoreCase("issue")) {
                    Toast.makeText(fetchPeriodicalClickListener.issue, "Sorry! Periodical is already issued.", Toast.LENGTH_SHORT).show();
                } else if (object.getString("book_status").equalsIgnoreCase("") && fetchPeriodicalClickListener.issue.issueMode.equalsIgnoreCase("reissue")) {
                    Toast.makeText(fetchPeriodicalClickListener.issue, "Sorry! No Such Periodical is issued.", Toast.LENGTH_SHORT).show();
                    fetchPeriodicalClickListener.issue.showMemIdEdit.setText("");
                    fetchPeriodicalClickListener.issue.showMemNameEdit.setText("");
                    fetchPeriodicalClickListener.issue.titleEdit.setText("");
                    fetchPeriodicalClickListener.issue.titleEdit.setText("");
                } else if (object.getString("book_status").equalsIgnoreCase("") && fetchPeriodicalClickListener.issue.issueMode.equalsIgnoreCase("return")) {
                    Toast.makeText(fetchPeriodicalClickListener.issue, "Sorry! No Such Periodical is issued.", Toast.LENGTH_SHORT).show();
                    fetchPeriodicalClickListener.issue.showMemIdEdit.setText("");
                    fetchPeriodicalClickListener.issue.showMemNameEdit.setText("");
                    fetchPeriodicalClickListener.issue.titleEdit.setText("");
                    fetchPeriodicalClickListener.issue.titleEdit.setText("");
                } else {
                    // The member fields are overwritten only when the reply names a member, and
                    // the issue date only when it is not empty.
                    if(!object.getString("member_id").equals("")){
                        fetchPeriodicalClickListener.issue.showMemIdEdit.setText(object.getString("member_id"));
                        fetchPeriodicalClickListener.issue.showMemNameEdit.setText(object.getString("member_name"));
                    }
                    if(!object.getString("issue_date").equals("")){
                        fetchPeriodicalClickListener.issue.issueDateText.setText(object.getString("issue_date"));
                    }
                    // A reissue_date from the server is shown and the field is disabled; without
                    // one the field is enabled so the user can pick a date.
                    if (!object.getString("reissue_date").equals("")) {
                        fetchPeriodicalClickListener.issue.reissueDateText.setText(object.getString("reissue_date"));
                        fetchPeriodicalClickListener.issue.reissueDateText.setEnabled(false);
                    } else {
                        fetchPeriodicalClickListener.issue.reissueDateText.setEnabled(true);
                    }
                    fetchPeriodicalClickListener.issue.titleEdit.setText(object.getString("title"));
                    // pexpiry_date must be present; if the key is missing, getString throws and
                    // every field after this one stays unset.
                    fetchPeriodicalClickListener.issue.pexpiryDateText.setText(object.getString("pexpiry_date"));
                    // An empty or literal "null" due_time becomes "0", so dueTime is never empty
                    // after this point.
                    if(!object.getString("due_time").equals("") && !object.getString("due_time").equals("null") ){
                        fetchPeriodicalClickListener.issue.dueTime = object.getString("due_time");
                    }else{
                        fetchPeriodicalClickListener.issue.dueTime = "0";
                    }
                    // Issue mode counts the due days from the issue date and reissue mode from the
                    // reissue date; return mode leaves dueDateText as it was.
                    if(!fetchPeriodicalClickListener.issue.dueTime.equals("") && fetchPeriodicalClickListener.issue.issueMode.equalsIgnoreCase("issue")){
                        fetchPeriodicalClickListener.issue.dueDateText.setText( fetchPeriodicalClickListener.issue.addDaysFromView(fetchPeriodicalClickListener.issue.dueTime,fetchPeriodicalClickListener.issue.issueDateText));
                    }else if(!fetchPeriodicalClickListener.issue.dueTime.equals("") && fetchPeriodicalClickListener.issue.issueMode.equalsIgnoreCase("reissue")){
                        fetchPeriodicalClickListener.issue.dueDateText.setText( fetchPeriodicalClickListener.issue.addDaysFromView(fetchPeriodicalClickListener.issue.dueTime,fetchPeriodicalClickListener.issue.reissueDateText));
                    }
                }

            } else {
                // The failure text comes from the msg key, while the submit replies read
                // error_msg.
                String error = object.getString("msg");
                Toast.makeText(fetchPeriodicalClickListener.issue, error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key throws here, so the form may stay partly filled; a message is shown.
            e.printStackTrace();
            Toast.makeText(fetchPeriodicalClickListener.issue, "Sorry! Could not read periodical details.", Toast.LENGTH_SHORT).show();
        }
    }
}
