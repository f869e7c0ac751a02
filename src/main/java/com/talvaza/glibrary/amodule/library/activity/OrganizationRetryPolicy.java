package com.talvaza.glibrary.amodule.library.activity;

import c.b.a.u;
import c.b.a.x;

class OrganizationRetryPolicy implements u {
    final OrganizationDetail organization;

    OrganizationRetryPolicy(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public int a() {
        // Both methods return a fixed 50000.
        return 50000;
    }

    @Override
    public int b() {
        return 50000;
    }

    /**
     * The error is ignored, so nothing is thrown or changed here.
     */
    @Override
    public void a(x error) {

    }
}
