/*
 * Resets AddMember's photo to its default state: the bitmap is dropped, the cancel control is
 * hidden and the male_member drawable is shown.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class ClearPhotoClickListener implements View.OnClickListener {
    final AddMember addMember;

    ClearPhotoClickListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void onClick(View view) {
        this.addMember.selectedBitmap = null;
        this.addMember.cancelImage.setVisibility(View.GONE);
        this.addMember.userImage.setImageResource(R.drawable.male_member);
        // AddMemberRequest omits profile_pic only when it is empty, so blank is still posted.
        this.addMember.profilePic = "blank";
    }
}
