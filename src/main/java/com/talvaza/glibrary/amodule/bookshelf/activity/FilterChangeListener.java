/*
 * Maps the checked radio button to a filter value, stores it on the activity so later reloads keep
 * it, and reloads the list; a checked id other than the two buttons changes nothing.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BShelfManagment managementActivity;

    FilterChangeListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_ass:
                managementActivity.filterType = "ass";
                managementActivity.loadShelves(managementActivity.filterType);
                break;

            case R.id.rb_unass:
                managementActivity.filterType = "unass";
                managementActivity.loadShelves(managementActivity.filterType);
        }
    }
}
