package com.talvaza.glibrary.amodule.member.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * When onError runs, the profile image falls back to the naimage drawable.
 */
class ProfileImageLoadCallback implements Callback {
    final ViewMemberProfile viewMemberProfile;

    ProfileImageLoadCallback(ViewMemberProfile viewMemberProfile) {
        this.viewMemberProfile = viewMemberProfile;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        this.viewMemberProfile.userImage.setImageResource(R.drawable.naimage);
    }
}
