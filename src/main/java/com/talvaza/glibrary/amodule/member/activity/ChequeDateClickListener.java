/*
 * Opens AddPayment's date picker for the cheque date, passing chequeDateView as the target view
 * and chqdate as the key.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class ChequeDateClickListener implements View.OnClickListener {
    final AddPayment addPayment;

    ChequeDateClickListener(AddPayment addPayment) {
        this.addPayment = addPayment;
    }

    @Override
    public void onClick(View view) {
        this.addPayment.showDatePicker(this.addPayment.chequeDateView, "chqdate");
    }
}
