/*
 * Handler callback that handles no message. Returning false makes the Handler fall back to its own
 * handleMessage.
 */
package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.os.Handler;
import android.os.Message;

class ViewHandlerCallback implements Handler.Callback {
    // Messages are left unhandled here.
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
