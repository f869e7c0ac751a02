/*
 * Application subclass that installs MultiDex in attachBaseContext, before onCreate runs, so that
 * classes in secondary dex files can load.
 */
package com.talvaza.glibrary.helper;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MyApp  extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
