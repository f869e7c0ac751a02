/*
 * Validates the login form and starts the login call. It reads the trimmed username, password and
 * library id into the login screen and sets the member type from the checkbox. The checks run in
 * order (library id, verification, username, password), and the first one that fails stops the
 * click with a snackbar. When all pass, it loads the URLs if needed, writes or clears the
 * remembered login, rewrites the session values and calls loginUser.
 */
package com.talvaza.glibrary.window;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class LoginClickListener implements View.OnClickListener {
    final Login login;

    LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        // Stored on the login screen because LoginApiRequest reads these fields later, when its
        // body is built.
        login.username = login.usernameField.getText().toString().trim();
        login.password = login.passwordField.getText().toString().trim();
        login.libraryId = login.libraryIdField.getText().toString().trim();
        if (login.memberCheckBox.isChecked()) {
            // An empty memberType makes LoginApiRequest send only the credential fields. "member"
            // also sends type and org_id.
            login.memberType = "member";
        } else {
            login.memberType = "";
        }
        if (login.libraryId.equals("")) {
            Snackbar.make(login.mainLayout, "Enter Library ID", Snackbar.LENGTH_LONG).show();
        } else if (!login.libraryVerified) {
            Snackbar.make(login.mainLayout, "Please varify your Library ID first", Snackbar.LENGTH_LONG).show();
        } else if (login.username.equals("")) {
            Snackbar.make(login.mainLayout, "Username is empty", Snackbar.LENGTH_LONG).show();
        } else if (login.password.equals("")) {
            Snackbar.make(login.mainLayout, "Password is empty", Snackbar.LENGTH_LONG).show();
        } else {
            // An empty appUrl means the values are not yet on the screen, so they are read from
            // the appSession file filled at verification; missing keys give empty strings.
            if (login.appUrl.equals("")) {
                SharedPreferences appSession = login.getSharedPreferences("appSession", Context.MODE_PRIVATE);
                login.appUrl = appSession.getString("userBaseUrl", "");
                login.webUrl = appSession.getString("webBaseUrl", "");
                login.libraryName = appSession.getString("libName", "");
            }
            // When checked, the library, URLs, credentials and type are saved under appRemember.
            // When unchecked, that file is cleared, so the saved login is dropped.
            if (login.rememberMeCheckBox.isChecked()) {
                SharedPreferences appUserRemember = login.getSharedPreferences("appRemember", Context.MODE_PRIVATE);
                SharedPreferences.Editor rememberSession = appUserRemember.edit();
                rememberSession.putString("lId", login.libraryId);
                rememberSession.putString("lName", login.libraryName);
                rememberSession.putString("lApp", login.appUrl);
                rememberSession.putString("lWeb", login.webUrl);
                rememberSession.putString("lUserName", login.username);
                rememberSession.putString("lUserPwd", login.password);
                rememberSession.putString("type", login.memberType);
                rememberSession.apply();
                SharedPreferences appSession = login.getSharedPreferences("appSession", Context.MODE_PRIVATE);
                SharedPreferences.Editor applicationSession = appSession.edit();
                applicationSession.putString("userBaseUrl", login.appUrl);
                applicationSession.putString("webBaseUrl", login.webUrl);
                // libSubsID is rewritten as "GL-00" plus the entered id, replacing the subs_id
                // value stored at verification.
                applicationSession.putString("libSubsID","GL-00"+ login.libraryId);
                applicationSession.putString("libName", login.libraryName);
                applicationSession.apply();
            } else {
                SharedPreferences appUserRemember = login.getSharedPreferences("appRemember", Context.MODE_PRIVATE);
                SharedPreferences.Editor rememberSession = appUserRemember.edit();
                rememberSession.clear();
                rememberSession.apply();
                SharedPreferences appSession = login.getSharedPreferences("appSession", Context.MODE_PRIVATE);
                SharedPreferences.Editor applicationSession = appSession.edit();
                applicationSession.putString("userBaseUrl", login.appUrl);
                applicationSession.putString("webBaseUrl", login.webUrl);
                applicationSession.putString("libSubsID","GL-00"+ login.libraryId);
                applicationSession.putString("libName", login.libraryName);
                applicationSession.apply();
            }
            // Called after both preference edits are queued with apply, so the request starts
            // without waiting for the disk writes.
            login.loginUser(login.memberType);
        }
    }
}
