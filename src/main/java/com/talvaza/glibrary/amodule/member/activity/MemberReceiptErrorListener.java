package com.talvaza.glibrary.amodule.member.activity;

import android.widget.Toast;

class MemberReceiptErrorListener implements c.b.a.s.a_2 {
    final MemberReceipt memberReceipt;

    MemberReceiptErrorListener(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public void a(c.b.a.x error) {
        // Long toast, since duration 1 is LENGTH_LONG.
        this.memberReceipt.progressDialog.dismiss();
        Toast.makeText(this.memberReceipt.getBaseContext(), "Something went wrong!", 1).show();
    }
}
