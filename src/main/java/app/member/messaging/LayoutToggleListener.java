package app.member.messaging;

import android.view.View;
import android.widget.RelativeLayout;

class LayoutToggleListener implements View.OnClickListener {
    final MemberAdapter host;
    final RelativeLayout layout;
    final Member member;

    LayoutToggleListener(MemberAdapter adapter, RelativeLayout relativeLayout, Member member) {
        host = adapter;
        layout = relativeLayout;
        this.member = member;
    }

    /**
     * Passes the layout given at construction and the member's name to shareIdCard.
     */
    @Override
    public void onClick(View view) {
        host.shareIdCard(layout, member.getName());
    }
}
