/*
 * Checks the trimmed shelf name and starts the request; a blank or space-only entry shows a
 * snackbar and sends nothing.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener {
    final AddBShelf activity;

    SubmitClickListener(AddBShelf activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity because AddShelfRequest reads shelfName from there when the body
        // is built.
        activity.shelfName = activity.shelfNameInput.getText().toString().trim();

        if(activity.shelfName.equals("")){
            Snackbar.make(activity.mainLayout,"Enter Shelf Name",Snackbar.LENGTH_LONG).show();
        }else {
            activity.submitShelf();
        }
    }
}
