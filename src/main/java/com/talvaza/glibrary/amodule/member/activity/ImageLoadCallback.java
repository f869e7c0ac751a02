package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

import com.talvaza.glibrary.R;
import com.squareup.picasso.Callback;

/**
 * Load callback for the invoice's logoView. On success the view is left as loaded.
 */
class ImageLoadCallback implements Callback {

    final MemberInvoice invoice;

    // image could not be loaded: show the placeholder and hide the view
    public void onError(Exception e) {
        invoice.logoView.setImageResource(R.drawable.naimage);
        invoice.logoView.setVisibility(View.GONE);
    }

    public void onSuccess() {
    }

    ImageLoadCallback(MemberInvoice memberInvoice) {
        invoice = memberInvoice;
    }
}
