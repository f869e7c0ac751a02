/*
 * Opens the SMS history screen from the SMS bottom sheet. It dismisses the sheet first, so the
 * sheet is no longer showing when SmsHistory starts.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.sms.activity.SmsHistory;

class SmsHistoryClickListener implements View.OnClickListener {
    final MainActivity activity;

    SmsHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.smsBottomSheet.dismiss();
        Intent intent = new Intent(this.activity.getBaseContext(), SmsHistory.class);
        this.activity.startActivity(intent);
    }
}
