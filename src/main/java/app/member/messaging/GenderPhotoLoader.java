package app.member.messaging;

import android.widget.ImageView;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads a round gender placeholder into photoView. gender must be non-null, because
 * equalsIgnoreCase is called on it.
 */
class GenderPhotoLoader implements Callback {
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
    public void onError(Exception e) {
        // Matching ignores case, so "Male" and "MALE" also match.
        if(gender.equalsIgnoreCase("male")){
            RequestCreator request = Picasso.get()
                    .load(R.drawable.male_member);
            request.transform(new CircleTransform());
            request.into(photoView);
        }else if(gender.equalsIgnoreCase("female")){
            RequestCreator request = Picasso.get()
                    .load(R.drawable.female_member);
            request.transform(new CircleTransform());
            request.into(photoView);
        }else{
            // Any other value, including an empty string, falls back to the male placeholder.
            RequestCreator request = Picasso.get()
                    .load(R.drawable.male_member);
            request.transform(new CircleTransform());
            request.into(photoView);
        }
    }

    @Override
    public void onSuccess() {
    }
}
