/*
 * Error callback for the dashboard request. It ignores every failure, so nothing is posted and
 * "Notified" keeps its old date, letting the next broadcast retry.
 */
package com.talvaza.glibrary.amodule.notify;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReminderErrorListener implements Response.ErrorListener {
    final AlarmReceiver receiver;

    ReminderErrorListener(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
