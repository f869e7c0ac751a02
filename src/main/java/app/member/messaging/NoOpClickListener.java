package app.member.messaging;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MemberAdapter host;
    NoOpClickListener(MemberAdapter adapter) {
        host = adapter;
    }

    /**
     * Clicks are consumed with no effect; host is never read.
     */
    @Override
    public void onClick(View view) {
    }
}
