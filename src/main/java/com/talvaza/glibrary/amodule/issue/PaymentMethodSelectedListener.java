package com.talvaza.glibrary.amodule.issue;

import android.view.View;
import android.widget.AdapterView;

class PaymentMethodSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
   final BookIssue bookIssue;
    PaymentMethodSelectedListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes paymentMethods directly, so that list must follow the spinner's
        // order.
        bookIssue.paymentMethod = bookIssue.paymentMethods.get(position);

        // Names are compared ignoring case. A method matching none of the four leaves the detail
        // layouts as they were.
        if (bookIssue.paymentMethod.equalsIgnoreCase("cash")) {
            bookIssue.chequeLayout.setVisibility(View.GONE);
            bookIssue.cardLayout.setVisibility(View.GONE);
            bookIssue.onlineLayout.setVisibility(View.GONE);

        }
        if (bookIssue.paymentMethod.equalsIgnoreCase("cheque")) {
            bookIssue.chequeLayout.setVisibility(View.VISIBLE);
            bookIssue.cardLayout.setVisibility(View.GONE);
            bookIssue.onlineLayout.setVisibility(View.GONE);
        }
        if (bookIssue.paymentMethod.equalsIgnoreCase("card payment")) {
            bookIssue.chequeLayout.setVisibility(View.GONE);
            bookIssue.cardLayout.setVisibility(View.VISIBLE);
            bookIssue.onlineLayout.setVisibility(View.GONE);
        }
        if (bookIssue.paymentMethod.equalsIgnoreCase("online payment")) {
            bookIssue.chequeLayout.setVisibility(View.GONE);
            bookIssue.cardLayout.setVisibility(View.GONE);
            bookIssue.onlineLayout.setVisibility(View.VISIBLE);
        }
        // Cleared on every selection so a reference typed for one method is not carried over to
        // another.
        bookIssue.chequeDateText.setText("");
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
