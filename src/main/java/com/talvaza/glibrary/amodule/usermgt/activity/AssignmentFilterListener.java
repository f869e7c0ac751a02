package com.talvaza.glibrary.amodule.usermgt.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

/**
 * Stores the chosen filter before loading, so later reloads such as the one after a delete keep
 * the same filter. Other ids are ignored.
 */
class AssignmentFilterListener implements RadioGroup.OnCheckedChangeListener {
    final UserManagment userManagment;

    AssignmentFilterListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ass:
                userManagment.assFilter = "ass";
                userManagment.loadUsers(userManagment.assFilter);
                break;
            case R.id.rb_unass:
                userManagment.assFilter = "unass";
                userManagment.loadUsers(userManagment.assFilter);
                break;
        }
    }
}
