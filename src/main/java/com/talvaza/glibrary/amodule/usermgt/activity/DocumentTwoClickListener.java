/*
 * Click handler that passes deleteDoc1View and doc1View to
 * owner.mediaHelper.checkPermissionsAndCrop, then sets owner.requestCodeCamera to 1 once that call
 * returns.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

class DocumentTwoClickListener implements View.OnClickListener {
    final AddUser owner;

    DocumentTwoClickListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mediaHelper.checkPermissionsAndCrop(owner.deleteDoc1View, owner.doc1View);
        owner.requestCodeCamera = 1;
    }
}
