/*
 * On click, asks the given adapter to show the SMS dialog for the member fixed at construction.
 */
package app.member.messaging;

import android.view.View;

class OpenSmsDialogClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;

    OpenSmsDialogClickListener(MemberAdapter adapter, Member member) {
        host = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        host.showSmsDialog(member);
    }
}
