/*
 * Clears the first document slot of AddUser on click, restoring the sample image, hiding its
 * delete button and dropping the stored bitmap.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class ClearFirstImageListener implements View.OnClickListener{
    final AddUser addUser;

    ClearFirstImageListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onClick(View view) {
        this.addUser.doc1Bitmap = null;
        // With requestCodeCamera at 0, SubmitUserListener skips re-encoding doc1View, so
        // UserSaveRequest sends the non-empty "blank" as id1.
        this.addUser.requestCodeCamera = 0;
        this.addUser.deleteDoc1View.setVisibility(View.GONE);
        this.addUser.doc1View.setImageResource(R.drawable.upload_doc_sample);
        this.addUser.idProof1 = "blank";
    }
}
