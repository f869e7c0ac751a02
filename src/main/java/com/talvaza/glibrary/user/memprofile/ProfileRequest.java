package com.talvaza.glibrary.user.memprofile;

import app.volley.o;
import c.b.a.s;

import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends o {

    final MemProfileActivity activity;

    ProfileRequest(MemProfileActivity activity, int method, String url, s.b_2 stringListener, s.a_2 errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    //form parameters of the request
    protected Map<String, String> q(){

        Map<String, String> map = new HashMap<>();
        map.put("edit", activity.memberId);
        map.put("applicant_name", activity.applicantName);
        map.put("mobile_number", activity.mobile);
        map.put("email", activity.email);
        map.put("password", "");

        return map;
    }
}
