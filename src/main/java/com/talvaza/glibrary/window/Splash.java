/*
 * Launch screen that fades in the logo and tagline, then either stops at a network dialog or sends
 * the installed version code to the server. The version listeners end in showUpdateDialog or
 * goToNextScreen, and goToNextScreen posts SplashNavigator on navigationHandler after 2.5 seconds.
 * The stored user ids read in onCreate are what SplashNavigator later uses to choose the next
 * activity.
 */
package com.talvaza.glibrary.window;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {
    TextView taglineView;
    ImageView logoImage;
    Animation fadeAnimation;
    /**
     * Read from the userappSession preferences; empty when no member is stored.
     */
    String memberUserId;
    /**
     * Read from the appSession preferences; SplashNavigator checks it before memberUserId.
     */
    String libraryUserId;
    /**
     * Bound to the main looper so SplashNavigator runs on the UI thread, and kept in a field so
     * onPause can remove what goToNextScreen posted.
     */
    private final Handler navigationHandler = new Handler(Looper.getMainLooper());

    private void showNetworkDialog() {
        (new AlertDialog.Builder(this)).setTitle("Network Connection!!!")
                .setMessage(getString(R.string.internet_unavailable))
                .setPositiveButton("Retry", new RetryClickListener(this)).setNegativeButton("Later", new ExitClickListener(this))
                .setCancelable(false).show();
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    final void goToNextScreen() {
        // A splash that the user has left (onPause finishes it) opens nothing from the background
        if (!isFinishing()) {
            // The delay is 2500 milliseconds, so the splash stays at least 2.5 seconds after the
            // version check answers.
            navigationHandler.postDelayed(new SplashNavigator(this), 2500L);
        }
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array: "{}" and "[]" give true,
     * while plain text like "ok" gives false.
     */
    public boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            try {
                new JSONArray(json);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.a_splash);
        SharedPreferences memberRemember = getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        this.memberUserId = memberRemember.getString("userId", "");
        SharedPreferences remember = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        this.libraryUserId = remember.getString("userId", "");

        this.fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        this.taglineView = findViewById(R.id.tagline);
        Typeface montserrat = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        this.taglineView.setTypeface(montserrat);


        logoImage = findViewById(R.id.img);

        // One Animation instance drives both views, so they fade in together.
        this.logoImage.startAnimation(this.fadeAnimation);
        this.taglineView.startAnimation(this.fadeAnimation);
        // With no network nothing is requested; the dialog's Retry restarts the activity and Later
        // closes it.
        if (!isNetworkAvailable()) {
            showNetworkDialog();
        } else {
            try {
                PackageInfo pInfo = getPackageManager().
                        getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                // The versionCode, not the name string, is what gets compared with the server
                // version.
                checkVersion(pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the SplashNavigator that goToNextScreen posted before finishing, so no activity is
        // launched once the splash is gone.
        navigationHandler.removeCallbacksAndMessages(null);
        finish();
    }

    private void checkVersion(int currentVersion) {
        // Posts to ApiConfig.versionUrl with the appid parameter; this request uses its own new
        // queue.
        AppIdRequest stringRequest = new AppIdRequest(this, Request.Method.POST, ApiConfig.versionUrl,
                new VersionCheckListener(this, currentVersion),
                new VersionErrorListener(this));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * The mandatory value is handed unchanged to the Later button's listener, and the dialog
     * cannot be dismissed without choosing a button.
     */
    final void showUpdateDialog(String version, String message, String mandatory) {
        (new AlertDialog.Builder(this)).setTitle("Update Available").setMessage(message)
                .setPositiveButton("Update Now", new UpdateNowClickListener(this)).setNegativeButton("Later", new UpdateLaterListener(this, mandatory))
                .setCancelable(false).show();
    }


}
