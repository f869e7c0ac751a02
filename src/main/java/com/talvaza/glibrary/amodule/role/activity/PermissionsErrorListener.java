package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;
import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

class PermissionsErrorListener implements s.a_2 {
    final AddRole role;

    PermissionsErrorListener(AddRole role) {
        this.role = role;
    }

    @Override
    public void a(x error) {
        // Hides the spinner and shows a toast. The list stays empty and nothing retries.
        role.progressBar.setVisibility(View.GONE);
        Toast.makeText(role, "No Permission found! Try again", Toast.LENGTH_SHORT).show();
    }
}
