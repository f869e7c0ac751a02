/*
 * Picasso callback that shows the naimage drawable in doc1View when a load fails; a successful
 * load needs no action.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

class PhotoFallbackCallback implements Callback{
    final AddUser addUser;

    PhotoFallbackCallback(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onError(Exception e) {
        this.addUser.doc1View.setImageResource(R.drawable.naimage);
    }

    @Override
    public void onSuccess() {
    }
}
