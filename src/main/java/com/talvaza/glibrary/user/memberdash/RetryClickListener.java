/*
 * Retry button handler for the offline layout; it reloads the default dashboard through
 * UserHome.showAllBooks.
 */
package com.talvaza.glibrary.user.memberdash;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
   final UserHome home;

   RetryClickListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onClick(View view) {
      this.home.showAllBooks();
   }
}
