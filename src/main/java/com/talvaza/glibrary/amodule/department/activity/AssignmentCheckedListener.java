/*
 * Maps the assignment radio buttons to ManageDeaprtment's filterType ("ass" or "unass") and
 * reloads the list with it. filterType is kept so later reloads after a delete use the same
 * filter.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class AssignmentCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ManageDeaprtment owner;

    AssignmentCheckedListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than these two radios change nothing.
        switch (checkedId) {
            case R.id.rb_ass:
                owner.filterType = "ass";
                owner.loadDepartments(owner.filterType);
                break;

            case R.id.rb_unass:
                owner.filterType = "unass";
                owner.loadDepartments(owner.filterType);
                break;
        }
    }
}
