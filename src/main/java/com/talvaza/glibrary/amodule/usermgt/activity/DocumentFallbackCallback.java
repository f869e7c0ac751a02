package com.talvaza.glibrary.amodule.usermgt.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * On a load failure doc2View shows naimage. Success needs no action.
 */
class DocumentFallbackCallback implements Callback{
    final AddUser addUser;

    DocumentFallbackCallback(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onError(Exception e) {
        this.addUser.doc2View.setImageResource(R.drawable.naimage);
    }

    @Override
    public void onSuccess() {
    }
}
