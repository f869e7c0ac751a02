package com.talvaza.glibrary.amodule.usermgt.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.usermgt.User;
import app.usermgt.UserAdapter;
import com.android.volley.Response;

/**
 * Turns each JSON entry into a User and appends it to userManagment.users; entries already in the
 * list stay. A field missing from one entry skips only that entry.
 */
class UserListResponseListener implements Response.Listener<JSONArray> {
    final UserManagment userManagment;

    UserListResponseListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onResponse(JSONArray response) {
        userManagment.progressDialog.dismiss();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject obj = response.getJSONObject(i);
                User user = new User();
                user.setTid(obj.getString("id"));
                user.setName(obj.getString("name"));
                user.setMobile(obj.getString("phone_no"));
                user.setType(obj.getString("account_type"));
                user.setUsername(obj.getString("username"));
                user.setAddress(obj.getString("address"));
                user.setReligion(obj.getString("dob"));
                user.setGender(obj.getString("gender"));
                user.setRemarks(obj.getString("exprience"));
                user.setDesignation(obj.getString("description"));
                // Server fields map to unrelated setters: op_type goes to altMobile, permission to
                // email, email to photo, and id1..id3 to pincode, dateOfBirth and joinDate.
                // AddUser.fillUserData reads them back through the same getters.
                user.setAltMobile(obj.getString("op_type"));
                user.setEmail(obj.getString("permission"));
                user.setPhoto(obj.getString("email"));
                user.setImagePath(obj.getString("logo"));
                user.setLibId(obj.getString("lib_id"));
                user.setAssignedGym(obj.getString("lib_names"));
                user.setPincode(obj.getString("id1"));
                user.setDateOfBirth(obj.getString("id2"));
                user.setJoinDate(obj.getString("id3"));

                userManagment.users.add(user);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter is built after every load, over the same users list.
        userManagment.userAdapter = new UserAdapter(userManagment.getBaseContext(), userManagment.users, userManagment, "user");
        userManagment.userList.setAdapter(userManagment.userAdapter);
    }
}
