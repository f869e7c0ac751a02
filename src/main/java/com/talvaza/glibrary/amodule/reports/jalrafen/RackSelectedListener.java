/*
 * Records the spinner's choice by reading the same index from the activity's parallel rack name
 * and id lists. Choosing the placeholder, whose id is empty, hides the report list until a real
 * rack is chosen and submitted.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;
import android.widget.AdapterView;

class RackSelectedListener implements AdapterView.OnItemSelectedListener{
    final JalraFenReport activity;

    RackSelectedListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l)
    {
        activity.selectedRackName = activity.rackNames.get(i);
        activity.selectedRackId = activity.rackIds.get(i);
        if(activity.selectedRackId.equals(""))
        {
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
