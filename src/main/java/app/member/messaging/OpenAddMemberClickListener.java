package app.member.messaging;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.member.activity.AddMember;

class OpenAddMemberClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;
    OpenAddMemberClickListener(MemberAdapter adapter, Member member) {
        host = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // Uses the same edit_member check as opening the profile. The extra key here is
        // "memberData", not "memberDataProfile".
        if (host.permissions.contains(",edit_member,")) {
            Intent i = new Intent(host.context, AddMember.class);
            i.putExtra("memberData", member);
            host.context.startActivity(i);
        } else {
            Toast.makeText(host.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
