package com.talvaza.glibrary.amodule.reports.books;

import c.b.a.u;
import c.b.a.x;

/**
 * Both int accessors return 5000000, as in ReportRetryPolicy.
 */
class PageRetryPolicy implements u{

    final ManageBookReport report;

    PageRetryPolicy(ManageBookReport report){
        this.report = report;
    }

    @Override
    public int a() {
        return 5000000;
    }

    @Override
    public void a(x error) {

    }

    @Override
    public int b() {
        return 5000000;
    }
}
