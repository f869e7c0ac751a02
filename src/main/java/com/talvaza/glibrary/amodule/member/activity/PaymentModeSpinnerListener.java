/*
 * Shows the payment-detail layout that matches the mode selected in AddPayment. Position i indexes
 * paymentMethods. The stored method is compared case-insensitively against four names, and each
 * matching branch sets all three layouts, so at most one stays visible.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddPayment addPayment;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    PaymentModeSpinnerListener(AddPayment addPayment) {
        this.addPayment = addPayment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.addPayment.paymentMethod = this.addPayment.paymentMethods.get(i);
        // The four checks are independent ifs. A method that matches none of them, such as UPI,
        // leaves the layouts as the previous selection set them.
        if (this.addPayment.paymentMethod.equalsIgnoreCase("cash")) {
            this.addPayment.chequeLayout.setVisibility(View.GONE);
            this.addPayment.cardLayout.setVisibility(View.GONE);
            this.addPayment.onlineLayout.setVisibility(View.GONE);
        }
        if (this.addPayment.paymentMethod.equalsIgnoreCase("cheque")) {
            this.addPayment.chequeLayout.setVisibility(View.VISIBLE);
            this.addPayment.cardLayout.setVisibility(View.GONE);
            this.addPayment.onlineLayout.setVisibility(View.GONE);
        }
        if (this.addPayment.paymentMethod.equalsIgnoreCase("card payment")) {
            this.addPayment.chequeLayout.setVisibility(View.GONE);
            this.addPayment.cardLayout.setVisibility(View.VISIBLE);
            this.addPayment.onlineLayout.setVisibility(View.GONE);
        }
        if (this.addPayment.paymentMethod.equalsIgnoreCase("online payment")) {
            this.addPayment.chequeLayout.setVisibility(View.GONE);
            this.addPayment.cardLayout.setVisibility(View.GONE);
            this.addPayment.onlineLayout.setVisibility(View.VISIBLE);
        }
        // This runs for every selection, so switching modes or reselecting cheque clears any
        // cheque date already picked.
        this.addPayment.chequeDateView.setText("");
    }
}
