package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class MembershipTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AddMember addMember;

    MembershipTypeCheckListener(AddMember addMember) {
        super();
        this.addMember = addMember;
    }

    // Date fields are hidden for lifetime membership and shown for limited membership
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.rb_lifetype: {
                // The hidden date rows take no space.
                addMember.startDateLayout.setVisibility(View.GONE);
                addMember.expiryDateLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.rb_limited: {
                // Ids other than these two leave the rows unchanged.
                addMember.startDateLayout.setVisibility(View.VISIBLE);
                addMember.expiryDateLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
