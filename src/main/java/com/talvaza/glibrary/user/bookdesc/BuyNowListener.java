/*
 * Handles a tap on the buy-now view by showing only a short toast, using the stored activity as
 * its context.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.view.View;
import android.widget.Toast;

class BuyNowListener implements View.OnClickListener {
    final BookDescription activity;

    BuyNowListener(BookDescription b){
        activity = b;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Buy now", Toast.LENGTH_SHORT).show();
    }
}
