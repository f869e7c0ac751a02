/*
 * Builds a started Volley RequestQueue that caches responses on disk in a "volley" folder under
 * the app's cache directory. With no stack given, the network is a BasicNetwork over a HurlStack;
 * a supplied HttpStack is wrapped in BasicNetwork instead. The adapters call the one-argument form
 * once and then keep the queue.
 */
package app.volley;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        // The cast selects the HttpStack overload; a bare null would also fit the private Network
        // overload and would not compile.
        return newRequestQueue(context, (HttpStack) null);
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        Network network;
        if (stack == null) {
            // API 9 and later use HurlStack. Older releases would fall back to the HttpClient stack
            // with an app user agent; that stack is gone from Android, so they use HurlStack too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                network = new BasicNetwork(new HurlStack());
            } else {
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    userAgent = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                network = new BasicNetwork(new HurlStack());
            }
        } else {
            network = new BasicNetwork(stack);
        }
        return newRequestQueue(context, network);
    }

    private static RequestQueue newRequestQueue(Context context, Network network) {
        // The disk cache lives in the app cache directory, so the system may clear it.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), network);
        // start() launches the cache and network dispatcher threads, and queued requests are only
        // processed after that.
        queue.start();
        return queue;
    }
}
