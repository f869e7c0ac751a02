/*
 * After the version check, decides whether Splash shows an update dialog or moves on to the next
 * screen.
 */
package com.talvaza.glibrary.window;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;

class VersionCheckListener implements Response.Listener<String> {
    final Splash splash;

    final int currentVersion;

    VersionCheckListener(Splash splash, int currentVersion) {
        this.splash = splash;
        this.currentVersion = currentVersion;
    }

    @Override
    public void onResponse(String response) {
        // A reply that is neither a JSON object nor an array skips the check and moves on.
        if (splash.isValidJson(response)) {
            JSONObject jo = new JsonParser(response).parse();

            try {
                if (jo.getString("error").equals("false")) {
                    // The server sends the version as a string: for "12" against an installed 11
                    // the dialog appears, "11" or lower moves on, and a non-numeric value reaches
                    // the NumberFormatException branch, which also moves on.
                    int serverVersion = Integer.parseInt(jo.getString("version"));
                    if (!String.valueOf(serverVersion).equals("") && serverVersion > currentVersion) {
                        splash.showUpdateDialog(jo.getString("version"), jo.getString("content"), jo.getString("mandatory"));
                    } else {
                        splash.goToNextScreen();
                    }
                } else {
                    splash.goToNextScreen();
                }
            } catch (JSONException e) {
                // A missing key only prints the stack trace; goToNextScreen is not called on this
                // path.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                splash.goToNextScreen();
            }
        } else {
            splash.goToNextScreen();
        }
    }
}
