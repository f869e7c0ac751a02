/*
 * Volley string request that sends the AddUser form as parameters; getParams reads AddUser's
 * fields when Volley asks for the body, so SubmitUserListener must have filled them first. Empty
 * image strings are left out, and the permission value depends on the mode and the permission
 * controls.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class UserSaveRequest extends StringRequest {
    final AddUser addUser;
    final String mode;

    UserSaveRequest(AddUser addUser, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mode) {
        super(method, url, listener, errorListener);
        this.addUser = addUser;
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("name", this.addUser.nameText);
        hashMap.put("phone_no", this.addUser.phoneText);
        hashMap.put("address", this.addUser.addressText);
        hashMap.put("email", this.addUser.emailText);
        hashMap.put("description", this.addUser.descriptionText);
        hashMap.put("exprience", this.addUser.experienceText);
        hashMap.put("dob", this.addUser.dobText);
        hashMap.put("gender", this.addUser.genderText);
        hashMap.put("password", this.addUser.passwordText);
        hashMap.put("libid", this.addUser.libraryId);
        hashMap.put("log_by", this.addUser.loggedUserId);
        // Lowercased, so a role shown as "Admin" is sent as "admin".
        hashMap.put("account_type", this.addUser.accountType.toLowerCase());
        hashMap.put("username", this.addUser.usernameText);
        // An empty string means no image is sent; the "blank" set by the clear listeners is
        // non-empty and is sent as is.
        if (!this.addUser.logoData.isEmpty()) {
            hashMap.put("logo", this.addUser.logoData);
        }

        if (!this.addUser.idProof1.isEmpty()) {
            hashMap.put("id1", this.addUser.idProof1);
        }
        if (!this.addUser.idProof2.isEmpty()) {
            hashMap.put("id2", this.addUser.idProof2);
        }
        if (!this.addUser.idProof3.isEmpty()) {
            hashMap.put("id3", this.addUser.idProof3);
        }


        // "add" is matched ignoring case; any other mode takes the update branches.
        if (this.mode.equalsIgnoreCase("add")) {
            if (this.addUser.manualButton.isChecked())
            {
                StringBuilder stringBuilder = new StringBuilder();
                // Gives "(," plus permissionIds, e.g. "(,5,7," for ids 5 and 7, or just "(," for
                // an empty selection.
                stringBuilder.append("(,");
                stringBuilder.append(this.addUser.permissionIds);
                hashMap.put("permission", stringBuilder.toString());
            }
            else
            {
                // With manualButton unchecked the request asks for "allpermissions".
                hashMap.put("permission", "allpermissions");
            }
        } else if (this.addUser.updatePermissionCheck.isChecked()) {

            if (this.addUser.manualButton.isChecked())
            {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(,");
                stringBuilder.append(this.addUser.permissionIds);
                hashMap.put("permission", stringBuilder.toString());
            }
            else
            {
                hashMap.put("permission", "allpermissions");
            }
        } else {
            // keep the permissions the edited user already has (UserListResponseListener stores them in email)
            hashMap.put("permission", this.addUser.editedUser.getEmail());
        }

        return hashMap;
    }
}
