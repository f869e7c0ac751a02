/*
 * Forwards a click on a row's block button to the adapter's PeriodicalActionListener with the
 * periodical's id, title and the action "block". When no listener is set, the click does nothing.
 */
package app.periodical.manage;

import android.view.View;

class BlockPeriodicalListener implements View.OnClickListener {
    final PeriodicalAdapter adapter;
    final Periodical periodical;

    BlockPeriodicalListener(PeriodicalAdapter adapter, Periodical periodical) {
        this.adapter = adapter;
        this.periodical = periodical;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPeriodicalAction(
                    periodical.getId(), periodical.getTitle(), "block");
        }
    }
}
