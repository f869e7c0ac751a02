package com.talvaza.glibrary.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Small form and network checks used before a save.
 */
public class cutility {

    public static boolean checkEmailValidity(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Lower-cases the text and capitalises its first letter and the first letter after each ".",
     * "!" or "?": "MAIN ROAD. near PARK" gives "Main road. Near park".
     */
    public static String toSentenceCase(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean capitalise = true;
        for (char c : text.toLowerCase().toCharArray()) {
            if (capitalise && Character.isLetter(c)) {
                c = Character.toUpperCase(c);
                capitalise = false;
            } else if (c == '.' || c == '!' || c == '?') {
                capitalise = true;
            }
            out.append(c);
        }
        return out.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
