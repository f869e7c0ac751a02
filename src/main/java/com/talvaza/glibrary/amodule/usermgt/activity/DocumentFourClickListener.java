/*
 * Click handler that passes deleteDoc3View and doc3View to
 * owner.mediaHelper.checkPermissionsAndCrop, then sets owner.requestCodeDocument to 1 once that
 * call returns.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class DocumentFourClickListener implements View.OnClickListener {
    final AddUser owner;

    DocumentFourClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mediaHelper.checkPermissionsAndCrop(owner.deleteDoc3View, owner.doc3View);
        owner.requestCodeDocument = 1;
    }
}
