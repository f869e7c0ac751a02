/*
 * Click handler for AddPayment: it reads the inputs, then validates and submits only when the
 * screen's action is "add".
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

class AddPaymentClickListener implements View.OnClickListener {
    final AddPayment activity;

    AddPaymentClickListener(AddPayment payment) {
        activity = payment;
    }

    @Override
    public void onClick(View view) {
        activity.readInputs();
        if (activity.action.equals("add")) {
            activity.validateAndSubmit();
        }
    }
}
