package com.talvaza.glibrary.amodule.member.activity;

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
                // 8 is View.GONE, so the hidden date rows take no space.
                addMember.startDateLayout.setVisibility(8);
                addMember.expiryDateLayout.setVisibility(8);
                break;
            }
            case R.id.rb_limited: {
                // 0 is View.VISIBLE. Ids other than these two leave the rows unchanged.
                addMember.startDateLayout.setVisibility(0);
                addMember.expiryDateLayout.setVisibility(0);
                break;
            }
        }
    }
}
