/*
 * Click handler for the reset control. A click only shows a short "Reset" toast; the list, tabs
 * and search box are left as they are.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.view.View;
import android.widget.Toast;

class ResetClickListener implements View.OnClickListener {
    final FliterActivity activity;

    ResetClickListener(FliterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Toast.makeText(activity, "Reset", Toast.LENGTH_SHORT).show();
    }
}
