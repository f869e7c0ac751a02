/*
 * Starts the member management screen on click, using the activity as the Intent context and
 * applying no library-selection check.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.member.activity.MemberManagment;

class ManageMemberClickListener implements View.OnClickListener {
    final MainActivity activity;

    ManageMemberClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(this.activity, MemberManagment.class));
    }
}
