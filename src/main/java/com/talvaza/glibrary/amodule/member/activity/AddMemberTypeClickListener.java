/*
 * Opens the add-member-type screen when the user taps the "Add Type" action that
 * MemberTypeErrorListener puts on its snackbar. It uses that listener's AddMember activity to
 * launch the screen.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.memberType.activity.AddMemberType;

class AddMemberTypeClickListener implements View.OnClickListener {
    final MemberTypeErrorListener errorListener;

    AddMemberTypeClickListener(MemberTypeErrorListener errorListener) {
        super();
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(errorListener.addMember, AddMemberType.class);
        errorListener.addMember.startActivity(intent);
        // Called right after startActivity so the new screen slides in from the right while the
        // form slides out to the left.
        errorListener.addMember.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
