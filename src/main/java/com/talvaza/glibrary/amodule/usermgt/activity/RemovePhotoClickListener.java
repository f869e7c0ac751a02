/*
 * Click handler that clears the chosen user photo and puts the default drawable back, undoing the
 * state DocumentOneClickListener sets up.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class RemovePhotoClickListener implements View.OnClickListener {
    final AddUser owner;

    RemovePhotoClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.userBitmap = null;
        // Resets the flag that DocumentOneClickListener sets to 1 when the same image views are
        // handed to the media helper.
        owner.requestCodeAdd = 0;
        owner.cancelImageView.setVisibility(View.GONE);
        // Picasso loads the male_member drawable through CircleTransform into userImageView, so
        // the placeholder is shown cut to a circle.
        RequestCreator j = Picasso.get().load(R.drawable.male_member);
        j.transform(new CircleTransform());
        j.into(owner.userImageView);
        owner.logoData = "blank";
    }
}
