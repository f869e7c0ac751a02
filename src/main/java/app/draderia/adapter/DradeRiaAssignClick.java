/*
 * When the row's assign icon is tapped, opens the category's library selector in "master" mode
 * with the DialogAnimation_2 window animation.
 */
package app.draderia.adapter;

import android.view.View;

import com.talvaza.glibrary.R;

class DradeRiaAssignClick implements View.OnClickListener {
    final DradeRiaAdapter adapter;
    final DradeRiaItem item;

    DradeRiaAssignClick(DradeRiaAdapter adapter, DradeRiaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.showSelectorDialog("master", item, R.style.DialogAnimation_2);
    }
}
