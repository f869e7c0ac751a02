/*
 * Click handler that opens the library selection dialog for its row's member type, passing the
 * "master" tag and a fixed window animation style.
 */
package app.membertype.manage;

import android.view.View;

import com.talvaza.glibrary.R;

class AssignGymClickListener implements View.OnClickListener {
    final MemberTypeAdapter adapter;
    final MemberType item;

    AssignGymClickListener(MemberTypeAdapter adapter, MemberType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showGymDialog("master", this.item, R.style.DialogAnimation_2);
    }
}
