package com.talvaza.glibrary.amodule.reports.books;

import c.b.a.u;
import c.b.a.x;

/**
 * Both int accessors return 500000 and the error callback does nothing.
 */
class BookReportsRetryPolicy implements u{

    final BookReports reports;

    BookReportsRetryPolicy(BookReports reports){
        this.reports = reports;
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
