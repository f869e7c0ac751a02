package app.member.messaging;

import android.view.View;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * Load callback for the organisation logo; success needs no action.
 */
class HidePhotoCallback implements Callback {
    final ProfileResponseListener responseListener;

    HidePhotoCallback(ProfileResponseListener profileResponseListener) {
        responseListener = profileResponseListener;
    }

    @Override
    public void onSuccess() {
    }

    // Logo failed to load: hide it
    @Override
    public void onError(Exception e) {
        // The placeholder is set before hiding, so the view holds no old logo if it is shown
        // again.
        responseListener.logoView.setImageResource(R.drawable.naimage);
        responseListener.logoView.setVisibility(View.GONE);
    }
}
