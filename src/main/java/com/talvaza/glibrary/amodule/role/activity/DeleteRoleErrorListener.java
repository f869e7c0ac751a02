package com.talvaza.glibrary.amodule.role.activity;

import c.b.a.s;
import c.b.a.x;

class DeleteRoleErrorListener implements s.a_2 {
    final ManageRole manageRole;

    DeleteRoleErrorListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void a(x error) {
        manageRole.progressDialog.dismiss();
    }
}
