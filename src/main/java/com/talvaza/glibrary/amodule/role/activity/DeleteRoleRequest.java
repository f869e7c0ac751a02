package com.talvaza.glibrary.amodule.role.activity;

import c.b.a.s;

/**
 * Keeps a reference to ManageRole but adds no behavior to the superclass. deleteRole passes the
 * method in.
 */
class DeleteRoleRequest extends c.b.a.a.o {
    final ManageRole manageRole;

    DeleteRoleRequest(ManageRole manageRole, int method, String mUrl, s.b_2<String> deleteRoleResponseListener, s.a_2 deleteRoleErrorListener) {
        super(method, mUrl, deleteRoleResponseListener, deleteRoleErrorListener);
        this.manageRole = manageRole;
    }
}
