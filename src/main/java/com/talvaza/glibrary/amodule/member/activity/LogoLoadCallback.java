package com.talvaza.glibrary.amodule.member.activity;

import com.talvaza.glibrary.R;

/**
 * When a() runs, the logo view falls back to the naimage drawable.
 */
class LogoLoadCallback implements c.g.a.l {
    final MemberReceiptResponseListener responseListener;

    LogoLoadCallback(MemberReceiptResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void a() {
        this.responseListener.memberReceipt.logoView.setImageResource(R.drawable.naimage);
    }
}
