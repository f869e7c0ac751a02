/*
 * Click handler for the favourite check box. By the time onClick runs, the box already holds its
 * new state, so checked reports an addition and unchecked a removal, shown only as a toast.
 */
package com.talvaza.glibrary.user.generateBC;

import android.view.View;
import android.widget.Toast;

class FavClickListener implements View.OnClickListener {
            final GenerateBarCode activity;

            FavClickListener(GenerateBarCode activity) {
                this.activity = activity;
            }

            public void onClick(View view)
            {
                if (activity.favCheckBox.isChecked()) {
                    Toast.makeText(activity.getBaseContext(), "Added to your fav books", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getBaseContext(), "Removed from your fav books", Toast.LENGTH_SHORT).show();
                }
            }
}
