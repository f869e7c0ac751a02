/*
 * Click handler that passes deleteDoc2View and doc2View to
 * owner.mediaHelper.checkPermissionsAndCrop, then sets owner.requestCodeGallery to 1 once that
 * call returns.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class DocumentThreeClickListener implements View.OnClickListener {
    final AddUser owner;

    DocumentThreeClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mediaHelper.checkPermissionsAndCrop(owner.deleteDoc2View, owner.doc2View);
        owner.requestCodeGallery = 1;
    }
}
