/*
 * Runs when the submit button is pressed. It trims both inputs into AddDradeRia's fields and calls
 * submitCategory only if the category name is non-empty.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener {
    private final AddDradeRia activity;

    SubmitClickListener(AddDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bookCategory = activity.bookCategoryInput.getText().toString().trim();
        activity.bookAlias = activity.bookAliasInput.getText().toString().trim();
        // Only the name is required, and an empty alias is sent as an empty string. A name made
        // only of spaces trims to empty and is rejected.
        if (activity.bookCategory.equals("")) {
            Snackbar.make(activity.mainLayout, "Enter Book category", Snackbar.LENGTH_LONG).show();
        } else {
            activity.submitCategory();
        }
    }
}
