/*
 * Negative-button handler for the logout confirmation; it does nothing, so the dialog just closes
 * and the session stays.
 */
package com.talvaza.glibrary.user.memberdash;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
   final UserHome home;

   CancelDialogListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
