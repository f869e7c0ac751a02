package com.talvaza.glibrary.amodule.reports.bookhistory;

import c.b.a.u;
import c.b.a.x;

/**
 * Attached to every history request. a(x) ignores the error it is given.
 */
class HistoryRetryPolicy implements u {
 final BookHistoryReports activity;

    HistoryRetryPolicy(BookHistoryReports bookhistoryreports)
    {
        activity = bookhistoryreports;
    }

    @Override
    public int a()
    {
return 500000;
    }

    @Override
    public void a(x volleyerror)
    {
    }

    @Override
    public int b()
    {
     return 500000;
    }
}
