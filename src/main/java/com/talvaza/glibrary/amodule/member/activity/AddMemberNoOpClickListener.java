/*
 * Click handler whose onClick body is empty; the AddMember reference it keeps is never read.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class AddMemberNoOpClickListener implements View.OnClickListener {
    final AddMember addMember;

    @Override
    public void onClick(View view) {
    }

    AddMemberNoOpClickListener(AddMember addMember) {
        this.addMember = addMember;
    }
}
