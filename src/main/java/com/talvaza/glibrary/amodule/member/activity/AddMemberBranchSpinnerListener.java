/*
 * Copies the spinner choice into AddMember's session fields. Position i indexes the parallel lists
 * sessionNames and sessionIds, so both must hold the same entries in the same order.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.AdapterView;

class AddMemberBranchSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddMember addMember;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    AddMemberBranchSpinnerListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.addMember.selectedSession = this.addMember.sessionNames.get(i);
        // sessionId is the value AddMemberRequest later sends as the session parameter.
        this.addMember.sessionId = this.addMember.sessionIds.get(i);
    }
}
