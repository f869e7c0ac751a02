/*
 * On submit, if no rack is selected (its id is empty), shows a prompt and hides the list.
 * Otherwise it asks the activity to load the report using the selected rack's name, not its id.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.view.View;
import android.widget.Toast;

class RackSubmitClickListener implements View.OnClickListener {

    final JalraFenReport activity;

    RackSubmitClickListener(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.selectedRackId.equals(""))
        {
            Toast.makeText(activity, "Please select Rack Name", Toast.LENGTH_SHORT).show();
            activity.recyclerView.setVisibility(View.GONE);
            return;
        } else
        {
            activity.loadRackReport(activity.selectedRackName);
            return;
        }
    }
}
