/*
 * Picasso callback for the add-member photo. On a load failure it swaps in the naimage
 * placeholder; on success it leaves the loaded image as is.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

class PhotoLoadCallback implements Callback {
    final AddMember addMember;

    PhotoLoadCallback(AddMember addMember) {
        super();
        this.addMember = addMember;
    }

    @Override
    public void onError(Exception e) {
        // Replaces whatever Picasso left in the view, so the user sees the standard placeholder
        // instead of a blank or broken image.
        addMember.userImage.setImageResource(R.drawable.naimage);
    }

    @Override
    public void onSuccess() {
    }
}
