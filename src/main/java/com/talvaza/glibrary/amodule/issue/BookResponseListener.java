/*
 * Fills the BookIssue screen from the JSON reply to a book lookup. It closes the dialog and clears
 * earlier details, then checks the error flag. On success it rejects a status that does not fit
 * the current issueMode; otherwise it copies member, dates, title, per-day rate and due time into
 * shared fields and derives the due date for issue and reissue. DueDateSetListener later reads
 * perDay, dueTime and issueDateText to work out fines.
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;
import org.json.JSONException;
import org.json.JSONObject;

class BookResponseListener implements Response.Listener<String> {
    final BookIssue issue;

    BookResponseListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onResponse(String response) {
        try {
            issue.progressDialog.dismiss();
            issue.clearDetails();
            JsonParser parser = new JsonParser(response);
            JSONObject object = parser.parse();
            // The flag is compared as text; getString also turns a JSON boolean false into
            // "false". Any other value shows the server's msg.
            if (object.getString("error").equals("false")) {

                // An "issued" status blocks issue mode, and an empty status blocks reissue and
                // return; every other pairing falls through to fill the form.
                if (object.getString("book_status").equalsIgnoreCase("issued") && issue.issueMode.equalsIgnoreCase("issue")) {
                    Toast.makeText(issue, "Sorry! Book is already issued.", Toast.LENGTH_SHORT).show();
                } else if (object.getString("book_status").equalsIgnoreCase("") && issue.issueMode.equalsIgnoreCase("reissue")) {
                    Toast.makeText(issue, "Sorry! No Such book is issued.", Toast.LENGTH_SHORT).show();
                    issue.showMemIdEdit.setText("");
                    issue.showMemNameEdit.setText("");
                    issue.titleEdit.setText("");
                    issue.titleEdit.setText("");
                } else if (object.getString("book_status").equalsIgnoreCase("") && issue.issueMode.equalsIgnoreCase("return")) {
                    Toast.makeText(issue, "Sorry! No Such book is issued.", Toast.LENGTH_SHORT).show();
                    issue.showMemIdEdit.setText("");
                    issue.showMemNameEdit.setText("");
                    issue.titleEdit.setText("");
                    issue.titleEdit.setText("");
                } else {
                    // perDay is reset first, so a rate from an earlier lookup does not carry over
                    // into a reply that has no per_day.
                    issue.perDay=0;
                    if(object.has("per_day")){
                        String pd = object.getString("per_day");
                        // Only a plain integer without leading zeros is parsed: "5" gives 5, while
                        // "5.0" or "05" leaves perDay at 0.
                        if (pd.matches("-?(0|[1-9]\\d*)")) {
                            issue.perDay = Integer.parseInt(pd);
                        } else {
                            issue.perDay = 0;
                        }
                    }
                    if(!object.getString("member_id").equals("")){
                        issue.showMemIdEdit.setText(object.getString("member_id"));
                        issue.showMemNameEdit.setText(object.getString("member_name"));
                    }
                    if(!object.getString("issue_date").equals("")){
                        issue.issueDateText.setText(object.getString("issue_date"));
                    }
                    if (!object.getString("reissue_date").equals("")) {
                        issue.reissueDateText.setText(object.getString("reissue_date"));
                        issue.reissueDateText.setEnabled(false);
                    } else {
                        issue.reissueDateText.setEnabled(true);
                    }
                    issue.titleEdit.setText(object.getString("title"));
                    // A missing due time arrives as an empty string or the text "null"; both
                    // become "0", so dueTime is never empty after this step.
                    if(!object.getString("due_time").equals("") && !object.getString("due_time").equals("null")){
                        issue.dueTime = object.getString("due_time");
                    }else{
                        issue.dueTime = "0";
                    }
                    // Issue mode counts the due days from the issue date and reissue mode from the
                    // reissue date; return mode leaves dueDateText unchanged.
                    if(!issue.dueTime.equals("") && issue.issueMode.equalsIgnoreCase("issue")){
                        issue.dueDateText.setText( issue.addDaysFromView(issue.dueTime, issue.issueDateText));
                    }else if(!issue.dueTime.equals("") && issue.issueMode.equalsIgnoreCase("reissue")){
                        issue.dueDateText.setText( issue.addDaysFromView(issue.dueTime, issue.reissueDateText));
                    }
                }

            } else {
                String error = object.getString("msg");
                Toast.makeText(issue, error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(issue, "Sorry! Could not read book details.", Toast.LENGTH_SHORT).show();
        }

    }
}
