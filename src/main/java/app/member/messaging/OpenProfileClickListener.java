package app.member.messaging;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.member.activity.ViewMemberProfile;

class OpenProfileClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;
    OpenProfileClickListener(MemberAdapter adapter, Member member) {
        host = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // The surrounding commas match whole entries only. permissions must start and end with a
        // comma, e.g. ",view,edit_member,".
        if (host.permissions.contains(",edit_member,")) {
            Intent intent = new Intent(host.context, ViewMemberProfile.class);
            // The member is passed as an extra, so it must be Serializable or Parcelable.
            intent.putExtra("memberDataProfile", member);
            host.context.startActivity(intent);
        } else {
            Toast.makeText(host.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
