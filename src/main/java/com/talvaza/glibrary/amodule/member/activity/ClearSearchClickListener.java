/*
 * Empties the member search field when the clear control is tapped. This method touches only the
 * text.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final MemberManagment activity;

    ClearSearchClickListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.etsearch.setText("");
    }
}
