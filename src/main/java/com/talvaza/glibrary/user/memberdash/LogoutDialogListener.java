/*
 * Runs when the user confirms logout: it shows a progress dialog and erases every key in
 * "userappSession", the file UserHome reads its user fields from. One second later it hands over
 * to LogoutRunnable.
 */
package com.talvaza.glibrary.user.memberdash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

class LogoutDialogListener implements DialogInterface.OnClickListener {
   final UserHome home;

   LogoutDialogListener(UserHome home) {
      this.home = home;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Stored on UserHome, not locally, so LogoutRunnable can dismiss this same dialog later.
      this.home.pd = new ProgressDialog(this.home);
      this.home.pd.setMessage("logging out..");
      this.home.pd.show();
      SharedPreferences prefs = this.home.getSharedPreferences("userappSession", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.clear();
      editor.apply();
      new Handler().postDelayed(new LogoutRunnable(this), 1000);
   }

}
