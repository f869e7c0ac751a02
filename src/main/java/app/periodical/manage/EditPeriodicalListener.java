/*
 * Opens the AddPeriodical screen for editing and passes the whole Periodical as the Serializable
 * extra "periData". It starts the activity with the adapter's context, which the latest view
 * holder set to its row's context. Unlike the other row actions, it does not go through
 * PeriodicalActionListener.
 */
package app.periodical.manage;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.periodicals.activity.AddPeriodical;

class EditPeriodicalListener implements View.OnClickListener {
    final PeriodicalAdapter adapter;
    final Periodical periodical;

    EditPeriodicalListener(PeriodicalAdapter adapter, Periodical periodical) {
        this.adapter = adapter;
        this.periodical = periodical;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddPeriodical.class);
        intent.putExtra("periData", periodical);
        adapter.context.startActivity(intent);
    }
}
