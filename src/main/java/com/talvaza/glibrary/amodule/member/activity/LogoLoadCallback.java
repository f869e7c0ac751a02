package com.talvaza.glibrary.amodule.member.activity;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * When onError runs, the logo view falls back to the naimage drawable.
 */
class LogoLoadCallback implements Callback {
    final MemberReceiptResponseListener responseListener;

    LogoLoadCallback(MemberReceiptResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        this.responseListener.memberReceipt.logoView.setImageResource(R.drawable.naimage);
    }
}
