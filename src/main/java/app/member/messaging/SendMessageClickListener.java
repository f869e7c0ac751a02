package app.member.messaging;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;
    SendMessageClickListener(MemberAdapter adapter, Member member) {
        host = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // Shows the member's photo with the name; no message is sent here.
        host.showMemberImage(member.getName(), member.getPhoto());
    }
}
