package com.talvaza.glibrary.amodule.reports.books;

import c.b.a.u;
import c.b.a.x;

/**
 * Both int accessors return 500000, as in BookReportsRetryPolicy.
 */
class DeleteRetryPolicy implements u{
    final ManageBookReport report;

    DeleteRetryPolicy(ManageBookReport report){
        this.report = report;
    }

    @Override
    public int a() {
        return 500000;
    }

    @Override
    public void a(x error) {

    }

    @Override
    public int b() {
        return 500000;
    }
}
