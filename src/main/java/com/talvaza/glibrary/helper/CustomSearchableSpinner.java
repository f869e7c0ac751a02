/*
 * Passes a touch release to the base spinner only while its open flag is clear, and sets the flag
 * at that point. Every other event is consumed and restarts a 500 ms timer whose SpinnerResetTask
 * clears the flag again, from the Timer's thread.
 */
package com.talvaza.glibrary.helper;

import com.toptoche.searchablespinner.SearchableSpinner;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

/**
 * Prevents opening the dialog multiple times if the user clicks on the spinner multiple times.
 */
@SuppressLint("ParcelCreator")
public class CustomSearchableSpinner extends SearchableSpinner implements
        Parcelable {

    /**
     * This is set by onTouch and cleared by SpinnerResetTask when the reset timer fires.
     */
    public boolean isSpinnerDialogOpen = false;
    private Timer timer;

    public CustomSearchableSpinner(Context context) {
        super(context);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scheduleReset() {
        timer = new Timer();
        timer.schedule(new SpinnerResetTask(this), 500);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release while the flag is clear reaches the base class, and that path returns
            // without starting a reset timer.
            if (isSpinnerDialogOpen == false) {
                setIsSpinnerDialogOpen(true);
                return super.onTouch(v, event);
            }
        }

        // Any other event, including the press before a release, cancels the previous timer with
        // its pending task and starts a new 500 ms countdown.
        if (timer != null) {
            timer.cancel();
        }

        scheduleReset();

        return true;
    }

    public void setIsSpinnerDialogOpen(Boolean val) {
        isSpinnerDialogOpen = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
