/*
 * Copies the member-type spinner choice into AddMember. Position i indexes memberTypeNames and
 * memberTypeIds, which must be parallel lists of equal length.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.AdapterView;

class AddMemberPlanSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddMember addMember;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    AddMemberPlanSpinnerListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // memberTypeCode takes the name entry and is what AddMemberRequest sends as m_type.
        this.addMember.memberTypeCode = this.addMember.memberTypeNames.get(i);
        this.addMember.selectedMemberType = this.addMember.memberTypeIds.get(i);
    }
}
