/*
 * Reacts to a tap on the add-to-cart view by showing a blocking progress dialog and queuing
 * AddToCartTask after a delay.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

class AddToCartListener implements View.OnClickListener {
    final BookDescription activity;

    AddToCartListener(BookDescription a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Kept on the activity so AddToCartTask can dismiss it later.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Please Wait");
        activity.progressDialog.setMessage("Adding to cart...");
        activity.progressDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new AddToCartTask(this), 5000);

    }
}
