/*
 * Picasso callback for a user's remote photo that, when loading fails, loads a bundled circular
 * placeholder chosen by gender into the same holder's image view.
 */
package app.usermgt;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

// Callback for image loading; shows the gender placeholder when loading fails
class ImageLoadCallback implements Callback {
    final UserAdapter adapter;
    final User user;
    final UserAdapter.UserViewHolder holder;

    ImageLoadCallback(UserAdapter adapter, User user, UserAdapter.UserViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        RequestCreator requestCreator;
        // Matching ignores case; "female" picks the female drawable, while "male" and any other
        // value pick the male one. getGender must not return null.
        if (user.getGender().equalsIgnoreCase("male")) {
            requestCreator = Picasso.get().load(R.drawable.male_member);
            requestCreator.transform(new CircleTransform());
        } else if (user.getGender().equalsIgnoreCase("female")) {
            requestCreator = Picasso.get().load(R.drawable.female_member);
            requestCreator.transform(new CircleTransform());
        } else {
            requestCreator = Picasso.get().load(R.drawable.male_member);
            requestCreator.transform(new CircleTransform());
        }
        requestCreator.into(holder.userImage);
    }

    @Override
    public void onSuccess() {

    }
}
