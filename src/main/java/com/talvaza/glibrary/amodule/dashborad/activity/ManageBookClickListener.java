/*
 * Starts the book management screen on click, using the activity as the Intent context and
 * applying no library-selection check.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.books.activity.ManageBook;

class ManageBookClickListener implements View.OnClickListener {
    final MainActivity activity;

    ManageBookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ManageBook.class));
    }
}
