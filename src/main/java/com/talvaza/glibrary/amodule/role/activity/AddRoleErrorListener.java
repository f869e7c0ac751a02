package com.talvaza.glibrary.amodule.role.activity;

import c.b.a.s;
import c.b.a.x;

class AddRoleErrorListener implements s.a_2 {
    final AddRole role;

    AddRoleErrorListener(AddRole role) {
        this.role = role;
    }

    /**
     * A network failure only closes the dialog; the form keeps its input for another try.
     */
    @Override
    public void a(x error) {
        role.progressDialog.dismiss();
    }
}
