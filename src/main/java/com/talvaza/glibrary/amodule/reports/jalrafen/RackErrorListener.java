package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;
import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

/**
 * Any report error hides the list and shows "No Report Found".
 */
class RackErrorListener implements s.a_2 {
    final JalraFenReport activity;

    RackErrorListener(JalraFenReport bookrackreport)
    {
        activity = bookrackreport;
    }

    @Override
    public void a(x volleyerror)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "No Report Found", 0).show();
    }
}
