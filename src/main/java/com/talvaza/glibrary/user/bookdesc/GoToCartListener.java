/*
 * Positive-button handler for the add-to-cart dialog: opens UserHome with an action extra and
 * finishes the description screen.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.content.DialogInterface;
import android.content.Intent;

import com.talvaza.glibrary.user.memberdash.UserHome;

class GoToCartListener implements DialogInterface.OnClickListener {

    final BookDescription activity;

    GoToCartListener(BookDescription b){
        activity = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent bookcart = new Intent(activity, UserHome.class); //go to cart page
        // This extra is the only difference from GoToHomeListener's plain UserHome intent.
        bookcart.putExtra("action", "gotocartfrag");
        activity.startActivity(bookcart);
        // Finishing removes this screen from the back stack, so Back from UserHome does not reopen
        // it.
        activity.finish();
    }
}
