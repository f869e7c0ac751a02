package app.member.messaging;

import android.widget.ImageView;

import c.g.a.J;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;

/**
 * Loads a round gender placeholder into photoView. gender must be non-null, because
 * equalsIgnoreCase is called on it.
 */
class GenderPhotoLoader implements c.g.a.l {
    final MemberAdapter host;
    final String gender;
    final ImageView photoView;
    GenderPhotoLoader(MemberAdapter adapter, String gender, ImageView photoView) {
        host = adapter;
        this.gender = gender;
        this.photoView = photoView;
    }

    // Photo failed to load: show a round placeholder for the member's gender
    @Override
    public void a() {
        // Matching ignores case, so "Male" and "MALE" also match.
        if(gender.equalsIgnoreCase("male")){
            J request = c.g.a.C.a(host.context)
                    .a(R.drawable.male_member);
            request.a(new CircleTransform());
            request.a(photoView);
        }else if(gender.equalsIgnoreCase("female")){
            J request = c.g.a.C.a(host.context)
                    .a(R.drawable.female_member);
            request.a(new CircleTransform());
            request.a(photoView);
        }else{
            // Any other value, including an empty string, falls back to the male placeholder.
            J request = c.g.a.C.a(host.context)
                    .a(R.drawable.male_member);
            request.a(new CircleTransform());
            request.a(photoView);
        }
    }

    @Override
    public void onSuccess() {
    }
}
