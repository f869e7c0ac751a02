/*
 * Handles the add-member reply. The dialog is dismissed first, then the body is parsed, and the
 * error flag chooses between leaving the form and showing the server's message. On success, msg
 * appears as a toast, MemberManagment is started and AddMember finishes, so the form closes only
 * on success.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;
import com.android.volley.Response;

class AddMemberResponseListener implements Response.Listener<String> {
    final AddMember addMember;

    AddMemberResponseListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onResponse(String response) {
        this.addMember.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            Intent intent;
            String message;
            // The flag is compared case-sensitively as text. With error false and msg Saved the
            // app navigates away; with error true or FALSE, msg is shown in a snackbar and the
            // form stays.
            if (jsonObject.getString("error").equals("false")) {
                message = jsonObject.getString("msg");
                Toast.makeText(this.addMember, message, Toast.LENGTH_SHORT).show();
                intent = new Intent(this.addMember.getBaseContext(), MemberManagment.class);
                this.addMember.startActivity(intent);
                this.addMember.finish();
                return;
            }
            message = jsonObject.getString("msg");
            Snackbar.make(this.addMember.rootLayout, message, Snackbar.LENGTH_LONG).show();
        } catch (JSONException e) {
            this.addMember.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(this.addMember.rootLayout, "Could not read the server reply; the member may not have been saved.", Snackbar.LENGTH_LONG).show();
        }
    }
}
