/*
 * Submit button handler. The click only calls AddMember.ensurePermissions, so every step after the
 * click is decided by that method.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class AddMemberSubmitClickListener implements View.OnClickListener {
    final AddMember addMember;

    AddMemberSubmitClickListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onClick(View view) {
        this.addMember.ensurePermissions();
    }
}
