/*
 * Clears the third document slot of AddUser on click, restoring the sample image, hiding its
 * delete button and dropping the stored bitmap.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class ClearThirdImageListener implements View.OnClickListener{
    final AddUser addUser;

    ClearThirdImageListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onClick(View view) {
        this.addUser.doc3Bitmap = null;
        // With requestCodeDocument at 0, SubmitUserListener skips re-encoding doc3View, so
        // UserSaveRequest sends the non-empty "blank" as id3.
        this.addUser.requestCodeDocument = 0;
        this.addUser.deleteDoc3View.setVisibility(View.GONE);
        this.addUser.doc3View.setImageResource(R.drawable.upload_doc_sample);
        this.addUser.idProof3 = "blank";
    }
}
