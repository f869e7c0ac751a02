/*
 * Volley POST carrying the edited profile for updateProfile: edit is the member id, the three
 * profile values come from the activity and password is sent blank, mirroring PasswordRequest.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends StringRequest {

    final MemProfileActivity activity;

    ProfileRequest(MemProfileActivity activity, int method, String url, Response.Listener stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    //form parameters of the request
    protected Map<String, String> getParams(){

        // Read when Volley builds the body, after SaveProfileClickListener has copied the field
        // text into applicantName, mobile and email.
        Map<String, String> map = new HashMap<>();
        map.put("edit", activity.memberId);
        map.put("applicant_name", activity.applicantName);
        map.put("mobile_number", activity.mobile);
        map.put("email", activity.email);
        map.put("password", "");

        return map;
    }
}
