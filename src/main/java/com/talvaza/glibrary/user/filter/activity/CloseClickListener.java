/*
 * Click handler that closes the filter screen by finishing the activity it was given when it was
 * built.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
      final FliterActivity activity;

      CloseClickListener(FliterActivity activity) {
            this.activity = activity;
      }

      public void onClick(View view) {
            activity.finish();
      }
}
