/*
 * For each piece of enqueued work, sends a broadcast with the action "YouWillNeverKillMe" and does
 * nothing else.
 */
package com.talvaza.glibrary.amodule.notify;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public class MyJobIntentService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
        sendBroadcast(new Intent("YouWillNeverKillMe"));
    }
}
