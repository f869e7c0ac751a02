package com.talvaza.glibrary.amodule.usermgt.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * On a load failure doc3View shows naimage. Success needs no action.
 */
class ThirdImageFallbackCallback implements Callback{
    final AddUser addUser;

    ThirdImageFallbackCallback(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onError(Exception e) {
        this.addUser.doc3View.setImageResource(R.drawable.naimage);
    }

    @Override
    public void onSuccess() {
    }
}
