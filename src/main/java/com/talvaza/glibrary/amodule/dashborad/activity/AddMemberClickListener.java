/*
 * Guards the add-member action. An activity flagged upgradeRequired shows its upgrade dialog
 * first, and a selection of all libraries is refused with a toast. Otherwise the AddMember screen
 * is started.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.member.activity.AddMember;

class AddMemberClickListener implements View.OnClickListener {
    final MainActivity activity;

    AddMemberClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The upgrade check comes first, so the library check is never reached while an upgrade is
        // pending.
        if (activity.upgradeRequired) {
            activity.showUpgradeDialog();
        } else if (activity.selectedOrgId.contains("all")) {
            Toast.makeText(activity, "Select a Library", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity.getBaseContext(), AddMember.class);
            activity.startActivity(intent);
        }
    }
}
