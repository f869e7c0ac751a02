package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

import com.talvaza.glibrary.R;

/**
 * Load callback for the invoice's logoView. On success the view is left as loaded.
 */
class ImageLoadCallback implements c.g.a.l {

    final MemberInvoice invoice;

    // image could not be loaded: show the placeholder and hide the view
    public void a() {
        invoice.logoView.setImageResource(R.drawable.naimage);
        invoice.logoView.setVisibility(View.GONE);
    }

    public void onSuccess() {
    }

    ImageLoadCallback(MemberInvoice memberinvoice) {
        invoice = memberinvoice;
    }
}
