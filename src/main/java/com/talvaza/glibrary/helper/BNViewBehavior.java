/*
 * Coordinator layout behavior that slides a bottom navigation bar out of view while content
 * scrolls down and back in when it scrolls up. The distance is the bar height recorded at each
 * layout pass.
 */
package com.talvaza.glibrary.helper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BNViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
    private int viewHeight;
    private void hide(BottomNavigationView view){
        view.clearAnimation();
        view.animate().translationY(viewHeight).setDuration(200);
    }

    private void show(BottomNavigationView view){
        view.clearAnimation();
        view.animate().translationY(0).setDuration(200);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A positive dyConsumed means the nested child consumed a downward scroll; zero leaves the
        // bar where it is.
        if(dyConsumed > 0){
            hide(child);
        }else if(dyConsumed < 0){
            show(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        // Axes is a bit mask, so this equality accepts only purely vertical nested scrolls.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {

        // This is refreshed on every layout, so hide() moves the bar exactly its own current
        // height.
        viewHeight = child.getHeight();

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
