/*
 * Clears UserHome's back-press flag, posted 2000 ms after the first press, so only a second press
 * within that window exits.
 */
package com.talvaza.glibrary.user.memberdash;

class ResetBackPressRunnable implements Runnable {
   final UserHome home;

   ResetBackPressRunnable(UserHome home) {
      this.home = home;
   }

   @Override
   public void run() {
      this.home.doubleBackToExitPressedOnce = false;
   }
}
