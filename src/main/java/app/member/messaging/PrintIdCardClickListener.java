package app.member.messaging;

import android.view.View;
import android.widget.Toast;

class PrintIdCardClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Member member;

    PrintIdCardClickListener(MemberAdapter adapter, Member member) {
        host = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // Whole-entry match as in OpenProfileClickListener; permissions needs commas at both ends.
        if (host.permissions.contains(",print_id_card,")) {
            host.showIdCard(member);
        } else {
            Toast.makeText(host.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
