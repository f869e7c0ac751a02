/*
 * Timer task that clears the spinner's open flag when it fires, running on the Timer's background
 * thread.
 */
package com.talvaza.glibrary.helper;

import java.util.TimerTask;

class SpinnerResetTask extends TimerTask {
    final CustomSearchableSpinner spinner;

    SpinnerResetTask(CustomSearchableSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void run() {
        spinner.setIsSpinnerDialogOpen(false);
    }
}
