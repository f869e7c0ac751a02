package com.talvaza.glibrary.amodule.dashborad.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talvaza.glibrary.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * OK of the upgrade dialog: closes it and opens the dialer with the first help number that the
 * dialog shows, so the user can call to renew.
 */
class UpgradeRenewClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    UpgradeRenewClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TextView phone = (TextView) dialog.findViewById(R.id.header3);
        Matcher matcher = Pattern.compile("\\+[0-9-]+").matcher(phone.getText());
        dialog.dismiss();
        if (matcher.find()) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + matcher.group())));
        }
    }
}
