package com.talvaza.glibrary.amodule.reports.jalrafen;

import c.b.a.u;
import c.b.a.x;

class RackRetryPolicy implements u {
    final JalraFenReport activity;

    RackRetryPolicy(JalraFenReport bookrackreport)
    {
        activity = bookrackreport;
    }

    @Override
    public int a()
    {
        // 5000000, ten times the value HistoryRetryPolicy returns.
        return 5000000;
    }

    @Override
    public void a(x volleyerror)
    {
    }

    @Override
    public int b()
    {
        return 5000000;
    }
}
