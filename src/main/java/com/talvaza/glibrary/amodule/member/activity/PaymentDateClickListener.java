/*
 * Opens AddPayment's date picker for the payment entry date, passing entryDateView as the target
 * view and date as the key.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class PaymentDateClickListener implements View.OnClickListener {
    final AddPayment addPayment;

    PaymentDateClickListener(AddPayment addPayment) {
        this.addPayment = addPayment;
    }

    @Override
    public void onClick(View view) {
        this.addPayment.showDatePicker(this.addPayment.entryDateView, "date");
    }
}
