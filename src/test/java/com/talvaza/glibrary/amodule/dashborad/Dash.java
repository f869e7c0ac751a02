package com.talvaza.glibrary.amodule.dashborad;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;


import java.lang.reflect.Field;


/** The dashboard as a user works it: drawer entries, tiles, the pull to refresh. */
public class Dash {

    /** Clicks the drawer entry with this title and gives the intent that the click started. */
    public static Intent open(MainActivity dashboard, String title) {
        ExpandableListView list = dashboard.findViewById(R.id.lvExp);
        ExpandableListAdapter menu = list.getExpandableListAdapter();
        for (int g = 0; g < menu.getGroupCount(); g++) {
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                if (title.equals(menu.getChild(g, c))) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return AppRun.startedIntent(dashboard);
                }
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** The screen an intent opens (its class's simple name), or its action where it names none. */
    public static String screen(Intent intent) {
        return intent.getComponent() == null ? intent.getAction()
                : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The dashboard tile with this title (its card), once the tiles show it. */
    public static View tile(MainActivity dashboard, String title) {
        RecyclerView tiles = dashboard.findViewById(R.id.rv_dash);
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                View tile = tiles.getChildAt(i);
                if (title.equals(((TextView) tile.findViewById(R.id.dash_text)).getText().toString())) {
                    found[0] = tile.findViewById(R.id.cv_item);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The count a tile shows. */
    public static String count(MainActivity dashboard, String title) {
        return ((TextView) tile(dashboard, title).findViewById(R.id.count)).getText().toString();
    }

    /**
     * Pulls the dashboard down as a finger does; the spinner's closing animation, which hands over
     * to the refresh listener, doesn't run under Robolectric, so the listener is handed the refresh.
     */
    public static void pull(MainActivity dashboard) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipeToRefresh);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue(swipe.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Waits until the screen shows this text; fails with what it shows instead. */
    public static void shows(Window screen, String text) {
        try {
            AppRun.waitFor(() -> AppRun.texts(screen.getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + AppRun.texts(screen.getDecorView()));
        }
    }
}
