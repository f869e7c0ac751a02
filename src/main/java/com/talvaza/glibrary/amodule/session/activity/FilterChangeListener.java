/*
 * Stores "ass" or "unass" in ManageSession.filter, depending on which radio button is checked, and
 * reloads the list with it. Because the value is kept on the activity, later reloads reuse the
 * same filter.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

//--- Radio Button Change listener ---//
class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ManageSession session;

    FilterChangeListener(ManageSession session) {
        this.session = session;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id is ignored, so filter and the list stay as they were.
        switch (checkedId) {
            case R.id.rb_ass:
                session.filter = "ass";
                session.loadSessions(session.filter);
                break;
            case R.id.rb_unass:
                session.filter = "unass";
                session.loadSessions(session.filter);
                break;
        }
    }
}
