/*
 * Negative-button handler for the add-to-cart dialog: opens UserHome with no extras and finishes
 * the description screen so Back does not return to it.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.content.DialogInterface;
import android.content.Intent;

import com.talvaza.glibrary.user.memberdash.UserHome;

class GoToHomeListener implements DialogInterface.OnClickListener {

    final BookDescription activity;

    GoToHomeListener(BookDescription e){
        activity = e;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //go to home page
        Intent home = new Intent(activity, UserHome.class);
        activity.startActivity(home);
        activity.finish();
    }
}
