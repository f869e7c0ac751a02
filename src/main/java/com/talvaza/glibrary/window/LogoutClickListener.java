/*
 * Clears the remembered login in appRemember, then restarts the login screen by finishing it and
 * starting its own intent again, so the form reopens without saved values.
 */
package com.talvaza.glibrary.window;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final Login login;

    LogoutClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences appUserRemember = login.getSharedPreferences("appRemember", Context.MODE_PRIVATE);
        SharedPreferences.Editor rememberSession = appUserRemember.edit();
        rememberSession.clear();
        rememberSession.apply();
        rememberSession.commit();
        login.finish();
        // getIntent still returns the launching intent after finish, because finish only schedules
        // the activity's end.
        login.startActivity(login.getIntent());
    }
}
