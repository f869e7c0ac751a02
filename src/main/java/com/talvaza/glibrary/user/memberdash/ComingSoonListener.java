/*
 * Click handler for the toolbar search icon that only shows a short "Coming Soon" toast, with
 * UserHome as the toast's context.
 */
package com.talvaza.glibrary.user.memberdash;

import android.view.View;
import android.widget.Toast;

class ComingSoonListener implements View.OnClickListener {
   final UserHome home;

   ComingSoonListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onClick(View view) {
      Toast.makeText(this.home, "Coming Soon", Toast.LENGTH_SHORT).show();
   }
}
