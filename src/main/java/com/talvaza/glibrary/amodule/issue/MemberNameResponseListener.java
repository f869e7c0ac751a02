package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.Response;

class MemberNameResponseListener implements Response.Listener<JSONArray> {
    final MemberNameClickListener clickListener;
    MemberNameResponseListener(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onResponse(JSONArray response) {
        // The last name wins. An empty array means no member has that id.
        clickListener.bookIssue.progressDialog.dismiss();
        clickListener.bookIssue.hideKeyboard();
        if (response.length() == 0) {
            Toast.makeText(clickListener.bookIssue, "No Member Found", Toast.LENGTH_SHORT).show();
        }
        for (int i=0; i<response.length(); i++) {
            String name;
            try {
                name = response.getJSONObject(i).getString("applicant_name");
                clickListener.bookIssue.memNameEdit.setText(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
