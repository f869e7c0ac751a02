/*
 * Handles the login response and opens the next screen. After closing the progress dialog and
 * parsing the reply, with error "false" it picks a path by mode. An empty mode saves the account
 * details in appSession and starts MainActivity. Any other mode saves member details in
 * userappSession and starts UserHome. Either way the login screen finishes; an error reply shows
 * its msg, and a parse failure shows a generic snackbar.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.helper.JsonParser;
import com.talvaza.glibrary.user.memberdash.UserHome;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String> {
    final Login login;
    /**
     * An empty value selects the MainActivity path; any other value selects the UserHome path.
     */
    final String mode;

    LoginResponseListener(Login login, String mode) {
        this.login = login;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        login.progressDialog.dismiss();
        //this is the net response
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();
        try {
            if (jsonObject.getString("error").equals("false")) {
                if(mode.equals("")) {
                    SharedPreferences appSession = login.getSharedPreferences("appSession", Context.MODE_PRIVATE);
                    SharedPreferences.Editor applicationSession = appSession.edit();
                    // Each getString throws if its key is missing. Nothing from this block is then
                    // saved and no screen is started, because the catch is reached before apply.
                    applicationSession.putString("userId", jsonObject.getString("id"));
                    applicationSession.putString("userName", jsonObject.getString("name"));
                    applicationSession.putString("userMobile", jsonObject.getString("phone_no"));
                    applicationSession.putString("userEmail", jsonObject.getString("email"));
                    applicationSession.putString("userAType", jsonObject.getString("account_type"));
                    applicationSession.putString("userPermission", jsonObject.getString("permission"));
                    applicationSession.putString("access_libid", jsonObject.getString("lib_id"));
                    applicationSession.putString("access_libName", jsonObject.getString("lib_names"));
                    applicationSession.apply();
                    applicationSession.commit();
                    Intent intent = new Intent(login.getBaseContext(), MainActivity.class);
                    intent.putExtra("act", "splesh");
                    login.startActivity(intent);
                    // Finishing the login screen takes it off the back stack, so going back from
                    // MainActivity does not return to it.
                    login.finish();
                }else{
                    SharedPreferences appSession = login.getSharedPreferences("userappSession", Context.MODE_PRIVATE);
                    SharedPreferences.Editor applicationSession = appSession.edit();
                    applicationSession.putString("userId", jsonObject.getString("id"));
                    applicationSession.putString("member_id", jsonObject.getString("special_no"));
                    applicationSession.putString("name", jsonObject.getString("applicant_name"));
                    applicationSession.putString("email", jsonObject.getString("email"));
                    applicationSession.putString("mobile", jsonObject.getString("mobile_number"));
                    // address is always stored as an empty string; no reply field is used for it.
                    applicationSession.putString("address", "");
                    applicationSession.putString("orgId", jsonObject.getString("lib_id"));
                    // libId comes from the id typed on the login screen with the "GL-00" prefix,
                    // while orgId comes from the reply's lib_id.
                    applicationSession.putString("libId", "GL-00"+login.libraryId);
                    applicationSession.apply();
                    applicationSession.commit();
                    Intent intent = new Intent(login.getBaseContext(), UserHome.class);
                    login.startActivity(intent);
                    login.finish();
                }
            } else {
                String message = jsonObject.getString("msg");
                // The server's msg text is shown to the user as it is.
                Snackbar.make(login.mainLayout, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Snackbar.make(login.mainLayout, "Login failed: unexpected server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
