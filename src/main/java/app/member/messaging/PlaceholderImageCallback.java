package app.member.messaging;

import android.widget.ImageView;

import com.talvaza.glibrary.R;

class PlaceholderImageCallback implements c.g.a.l {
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
    public void a() {
        // Unlike the gender placeholders, no CircleTransform is applied here.
        c.g.a.C.a(host.context)
                .a(R.drawable.naimage)
                .a(imageView);
    }
}
