package app.member.messaging;

import android.view.View;

/**
 * Hands the member to the ActionListener with the action as a suffix of the name: " block",
 * " unblock", or "" for delete.
 */
class MemberActionClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;
    final String action;

    MemberActionClickListener(MemberAdapter adapter, Member member, String action) {
        host = adapter;
        this.member = member;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (host.actionListener != null) {
            host.actionListener.onAction(member.getUserId(), member.getName() + action);
        }
    }
}
