/*
 * Picasso callback that, when the user image fails to load, loads the naimage drawable into
 * userImageView instead; a successful load needs no action.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class LogoLoadCallback implements Callback{
    final AddUser addUser;

    LogoLoadCallback(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onError(Exception e) {
        RequestCreator placeholderRequest = Picasso.get().load(R.drawable.naimage);
        // The transform is set before into, which starts the load, so the fallback is also drawn
        // through CircleTransform.
        placeholderRequest.transform(new CircleTransform());
        placeholderRequest.into(this.addUser.userImageView);
    }

    @Override
    public void onSuccess() {
    }
}
