package app.member.messaging;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Same fallback as GenderPhotoLoader, but gender is read from the member on each failure and must
 * be non-null.
 */
class MemberPhotoCallback implements Callback {
    final MemberAdapter host;
    final Member member;
    final MemberAdapter.MemberViewHolder holder;

    MemberPhotoCallback(MemberAdapter adapter, Member member, MemberAdapter.MemberViewHolder holder) {
        host = adapter;
        this.member = member;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    // Photo failed to load: show a round placeholder for the member's gender
    @Override
    public void onError(Exception e) {
        if (member.getGender().equalsIgnoreCase("male")) {
            RequestCreator request = Picasso.get().load(R.drawable.male_member);
            request.transform(new CircleTransform());
            request.into(holder.photoView);
        } else if (member.getGender().equalsIgnoreCase("female")) {
            RequestCreator request = Picasso.get().load(R.drawable.female_member);
            request.transform(new CircleTransform());
            request.into(holder.photoView);
        } else {
            // An unknown or empty gender uses the male placeholder.
            RequestCreator request = Picasso.get().load(R.drawable.male_member);
            request.transform(new CircleTransform());
            request.into(holder.photoView);
        }
    }
}
