package com.talvaza.glibrary.amodule.subject.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

/**
 * Stores the chosen filter before reloading, so later reloads after a delete keep it. Any other id
 * is ignored.
 */
class SubjectFilterListener implements RadioGroup.OnCheckedChangeListener {
    private final ManageSubject activity;

    SubjectFilterListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ass: {
                activity.filterType = "ass";
                activity.loadSubjects(activity.filterType);
                break;
            }
            case R.id.rb_unass: {
                activity.filterType = "unass";
                activity.loadSubjects(activity.filterType);
                break;
            }
            default:
                break;
        }
    }
}
