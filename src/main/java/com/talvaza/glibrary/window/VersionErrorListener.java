/*
 * A failed version request does not block start-up: Splash continues to its next screen after the
 * usual delay.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener {
    final Splash splash;

    VersionErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        splash.goToNextScreen();
    }
}
