/*
 * Click handler that opens AddMemberType for editing and hands over the whole row object as an
 * intent extra.
 */
package app.membertype.manage;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.memberType.activity.AddMemberType;

class EditMemberTypeClickListener implements View.OnClickListener {
    final MemberTypeAdapter adapter;
    final MemberType item;

    EditMemberTypeClickListener(MemberTypeAdapter adapter, MemberType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.adapter.context, AddMemberType.class);
        // MemberType is Serializable, so this picks the putExtra overload that serializes it under
        // the "memtypedata" key.
        i.putExtra("memtypedata", this.item);
        // Required when starting from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(i);
    }
}
