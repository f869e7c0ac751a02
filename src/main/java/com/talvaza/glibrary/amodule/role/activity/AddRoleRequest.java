package com.talvaza.glibrary.amodule.role.activity;

import c.b.a.s;

/**
 * Keeps a reference to AddRole but adds no behavior to the superclass.
 */
class AddRoleRequest extends c.b.a.a.o {
    final AddRole role;

    AddRoleRequest(AddRole role, int method, String mUrl, s.b_2<String> addRoleResponseListener, s.a_2 addRoleErrorListener) {
        super(method, mUrl, addRoleResponseListener, addRoleErrorListener);
        this.role = role;
    }
}
