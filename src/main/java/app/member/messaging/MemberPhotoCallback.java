package app.member.messaging;

import c.g.a.J;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;

/**
 * Same fallback as GenderPhotoLoader, but gender is read from the member on each failure and must
 * be non-null.
 */
class MemberPhotoCallback implements c.g.a.l {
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
    public void a() {
        if (member.getGender().equalsIgnoreCase("male")) {
            J request = c.g.a.C.a(host.context).a(R.drawable.male_member);
            request.a(new CircleTransform());
            request.a(holder.photoView);
        } else if (member.getGender().equalsIgnoreCase("female")) {
            J request = c.g.a.C.a(host.context).a(R.drawable.female_member);
            request.a(new CircleTransform());
            request.a(holder.photoView);
        } else {
            // An unknown or empty gender uses the male placeholder.
            J request = c.g.a.C.a(host.context).a(R.drawable.male_member);
            request.a(new CircleTransform());
            request.a(holder.photoView);
        }
    }
}
