package app.member.messaging;

import android.widget.ImageView;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class PlaceholderImageCallback implements Callback {
    final MemberAdapter host;
    final ImageView imageView;
    PlaceholderImageCallback(MemberAdapter adapter, ImageView imageView) {
        host = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
    }

    // Image failed to load: show the placeholder
    @Override
    public void onError(Exception e) {
        // Unlike the gender placeholders, no CircleTransform is applied here.
        Picasso.get()
                .load(R.drawable.naimage)
                .into(imageView);
    }
}
