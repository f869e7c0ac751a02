package com.talvaza.glibrary.amodule.member.activity;

import com.talvaza.glibrary.R;

/**
 * When a() runs, the profile image falls back to the naimage drawable.
 */
class ProfileImageLoadCallback implements c.g.a.l {
    final ViewMemberProfile viewMemberProfile;

    ProfileImageLoadCallback(ViewMemberProfile viewMemberProfile) {
        this.viewMemberProfile = viewMemberProfile;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void a() {
        this.viewMemberProfile.userImage.setImageResource(R.drawable.naimage);
    }
}
