/*
 * Handles the session response. When error is "false", it saves the user and library fields to
 * appSession and collects the numeric library ids into accessLibIds. It then records the
 * selection. One id selects that library outright and hides fabButton. Several ids keep the
 * current selection if the id list still holds it, otherwise switch to all libraries, and show
 * fabButton. Each successful path then calls loadSessionData(""), while an error flag only shows a
 * toast.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class SessionResponseListener implements Response.Listener<String> {
    final MainActivity activity;

    SessionResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();
        // A key missing from the object makes getString throw JSONException, which is printed.
        // Values put but not yet applied are then lost and loadSessionData is not reached.
        try {
            if (jsonObject.getString("error").equals("false")) {
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("appSession", 0).edit();
                editor.putString("userName", jsonObject.getString("name"));
                editor.putString("userMobile", jsonObject.getString("phone_no"));
                editor.putString("userEmail", jsonObject.getString("email"));
                editor.putString("userAType", jsonObject.getString("account_type"));
                editor.putString("userPermission", jsonObject.getString("permission"));
                editor.putString("libExpiry", jsonObject.getString("end_date"));
                editor.putString("uniqe_username", jsonObject.getString("username"));
                editor.putString("libCount", jsonObject.getString("org_count"));
                editor.putString("access_libid", jsonObject.getString("lib_id"));
                editor.putString("access_libName", jsonObject.getString("lib_names"));
                editor.apply();
                // A new list on each response, so ids from an earlier call do not carry over.
                this.activity.accessLibIds = new ArrayList<String>();
                // Keep only the numeric library ids
                String[] stringArray = jsonObject.getString("lib_id").split(",");
                for (int i = 0; i < stringArray.length; ++i) {
                    // Non-numeric pieces are skipped: "12,abc,15" yields [12, 15]. A trailing
                    // comma adds nothing because split drops trailing empty strings.
                    if (!stringArray[i].matches("-?\\d+(\\.\\d+)?")) continue;
                    this.activity.accessLibIds.add(stringArray[i]);
                }
                if (this.activity.accessLibIds.size() == 1) {
                    editor = this.activity.getSharedPreferences("appSession", 0).edit();
                    // With one library, commas are stripped from the names ("Main," becomes
                    // "Main") and that single id becomes the selection.
                    editor.putString("libName", jsonObject.getString("lib_names").replaceAll(",", "").trim());
                    editor.putString("selectedorgId", this.activity.accessLibIds.get(0));
                    editor.putString("isMultipleAccess", "0");
                    editor.apply();
                    this.activity.fabButton.hide();
                } else if (this.activity.accessLibIds.size() > 1) {
                    SharedPreferences.Editor editor2 = this.activity.getSharedPreferences("appSession", 0).edit();
                    // The id is searched with a comma on each side so that "1" does not match
                    // inside "12". For example, lib_id "12,15," with selection "15" finds ",15,"
                    // and leaves the stored selection untouched.
                    if (!jsonObject.getString("lib_id").contains("," + this.activity.selectedOrgId + ",")) {
                        editor2.putString("libName", "All Library");
                        // The all-libraries selection carries the full id list after the
                        // "all&org_ids=" prefix, and position resets to 0.
                        editor2.putString("selectedorgId", "all&org_ids=" + jsonObject.getString("lib_id"));
                        editor2.putString("position", "0");
                    }
                    // Set whether or not the selection changed.
                    editor2.putString("isMultipleAccess", "1");
                    editor2.apply();
                    this.activity.fabButton.show();
                }
                this.activity.loadSessionData("");
            } else {
                Toast.makeText(this.activity, "Something Went Wrong! Please contact to your admin", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
