/*
 * Shows the adapter's current popup anchored at the window's top-right. It moves the popup down to
 * the bottom edge of the anchor rectangle captured when the popup was built.
 */
package app.gym.list;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

class ShowPopupRunnable implements Runnable {
    final GymAdapter adapter;
    final View view;
    final Rect rect;

    ShowPopupRunnable(GymAdapter adapter, View view, Rect rect) {
        this.adapter = adapter;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public void run() {
        adapter.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, rect.bottom);
    }
}
