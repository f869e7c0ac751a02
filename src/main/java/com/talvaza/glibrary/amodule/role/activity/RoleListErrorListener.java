package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;
import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

class RoleListErrorListener implements s.a_2 {
    final ManageRole manageRole;

    RoleListErrorListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void a(x error) {
        manageRole.progressDialog.dismiss();
        // Hides the list on failure. loadRoles makes it visible again.
        manageRole.roleList.setVisibility(View.GONE);
        Toast.makeText(manageRole, "No Data Found", Toast.LENGTH_SHORT).show();
    }
}
