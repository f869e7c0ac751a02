/*
 * When the row's assign icon is tapped, opens the area's library selector in "master" mode with
 * the DialogAnimation_2 window animation.
 */
package app.area.adapter;

import android.view.View;

import com.talvaza.glibrary.R;

class AreaAssignClick implements View.OnClickListener {
    final AreaAdapter adapter;
    final AreaItem item;

    AreaAssignClick(AreaAdapter adapter, AreaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.showSelectorDialog("master", item, R.style.DialogAnimation_2);
    }
}
