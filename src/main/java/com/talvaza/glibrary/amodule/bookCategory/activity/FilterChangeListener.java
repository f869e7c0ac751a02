/*
 * Reloads the category list when the assigned/unassigned radio choice changes. The choice is
 * stored in filterType before loading, so reloads after a delete use the same filter.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final ManageDradeRia activity;

    FilterChangeListener(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radio buttons are ignored and leave filterType unchanged.
        switch (checkedId) {
            case R.id.rb_ass:
                activity.filterType = "ass";
                activity.loadCategories(activity.filterType);
                break;
            case R.id.rb_unass:
                activity.filterType = "unass";
                activity.loadCategories(activity.filterType);
                break;
        }
    }
}
