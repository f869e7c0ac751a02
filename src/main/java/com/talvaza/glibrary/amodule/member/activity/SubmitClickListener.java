/*
 * Submits the add-member form by first copying the on-screen fields into the activity and then
 * validating and sending them.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddMember addMember;

    SubmitClickListener(AddMember addMember) {
        super();
        this.addMember = addMember;
    }

    @Override
    public void onClick(View view) {
        // Must run before validateAndSubmit, or validation would see the values from the previous
        // read.
        addMember.readFormFields();
        addMember.validateAndSubmit();
    }
}
