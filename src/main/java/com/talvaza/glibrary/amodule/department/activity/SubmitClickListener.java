/*
 * Checks the form on click. It trims the input into AddDepartment.departmentName and shows a
 * snackbar when the result is empty. Otherwise it calls submitDepartment, whose request later
 * reads that same field.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener {
    final AddDepartment owner;

    SubmitClickListener(AddDepartment addDepartment) {
        owner = addDepartment;
    }

    @Override
    public void onClick(View v) {
        // Trimming means input made only of spaces becomes empty and is rejected.
        owner.departmentName = owner.departmentNameInput.getText().toString().trim();
        if (owner.departmentName.equals(""))
            Snackbar.make(owner.mainLayout, "Enter department name", Snackbar.LENGTH_LONG).show();
        else {
            owner.submitDepartment();
        }
    }
}
