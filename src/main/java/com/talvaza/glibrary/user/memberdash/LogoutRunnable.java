/*
 * Second half of logout, run one second after the session is cleared: it dismisses the progress
 * dialog, opens Login and finishes UserHome so Back cannot return to it.
 */
package com.talvaza.glibrary.user.memberdash;

import android.content.Intent;
import android.widget.Toast;

import com.talvaza.glibrary.window.Login;

class LogoutRunnable implements Runnable {
   final LogoutDialogListener logoutListener;

   LogoutRunnable(LogoutDialogListener logoutListener) {
      this.logoutListener = logoutListener;
   }

   @Override
   public void run() {
      this.logoutListener.home.pd.dismiss();
      Intent intent = new Intent(this.logoutListener.home, Login.class);
      this.logoutListener.home.startActivity(intent);
      this.logoutListener.home.finish();
      Toast.makeText(this.logoutListener.home, "Logged Out Successfully", Toast.LENGTH_SHORT).show();
   }
}
