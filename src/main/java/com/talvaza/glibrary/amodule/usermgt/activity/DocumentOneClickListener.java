/*
 * Click handler that passes cancelImageView and userImageView to
 * owner.mediaHelper.checkPermissionsAndCrop, then sets requestCodeAdd to 1, the flag
 * RemovePhotoClickListener resets to 0.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class DocumentOneClickListener implements View.OnClickListener {
    final AddUser owner;

    DocumentOneClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mediaHelper.checkPermissionsAndCrop(owner.cancelImageView, owner.userImageView);
        owner.requestCodeAdd = 1;
    }
}
