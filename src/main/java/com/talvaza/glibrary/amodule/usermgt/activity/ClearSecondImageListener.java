/*
 * Clears the second document slot of AddUser on click, restoring the sample image, hiding its
 * delete button and dropping the stored bitmap.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class ClearSecondImageListener implements View.OnClickListener{
    final AddUser addUser;

    ClearSecondImageListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onClick(View view) {
        this.addUser.doc2Bitmap = null;
        // With requestCodeGallery at 0, SubmitUserListener skips re-encoding doc2View, so
        // UserSaveRequest sends the non-empty "blank" as id2.
        this.addUser.requestCodeGallery = 0;
        this.addUser.deleteDoc2View.setVisibility(View.GONE);
        this.addUser.doc2View.setImageResource(R.drawable.upload_doc_sample);
        this.addUser.idProof2 = "blank";
    }
}
