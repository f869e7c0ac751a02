/*
 * Reacts to the two filter radio buttons, rb_ass and rb_unass, by storing the matching filterType
 * on the management screen and reloading its list.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.widget.RadioGroup;

import com.talvaza.glibrary.R;

class RackFilterListener implements RadioGroup.OnCheckedChangeListener {
    final JalraFenManagment jalraFenManagment;

    RackFilterListener(JalraFenManagment activity) {
        super();
        this.jalraFenManagment = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // filterType is set before loading so that later reloads, such as the one after a delete,
        // reuse it; other checked ids change nothing.
        switch(checkedId) {
            case R.id.rb_ass:
                this.jalraFenManagment.filterType = "ass";
                this.jalraFenManagment.loadRacks(this.jalraFenManagment.filterType);
                break;
            case R.id.rb_unass:
                this.jalraFenManagment.filterType = "unass";
                this.jalraFenManagment.loadRacks(this.jalraFenManagment.filterType);
                break;
        }

    }
}
