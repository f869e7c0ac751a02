package com.talvaza.glibrary.amodule.issue;

import java.util.HashMap;
import java.util.Map;

import app.volley.o;
import c.b.a.s;

/**
 * Builds the form body for the submit with payment from the current screen state.
 */
class PaymentSubmitRequest extends o {
   final BookIssue bookIssue;
    PaymentSubmitRequest(BookIssue bookIssue, int method, String url, s.b_2<String> listener, s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.bookIssue = bookIssue;
    }
    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        // With any issueType other than "book" or "peri", neither item id is sent.
        if (bookIssue.issueType.equals("book")) {
            params.put("acc_no", bookIssue.accNo);
        } else if(bookIssue.issueType.equals("peri")) {
            params.put("periodical_id", bookIssue.periodicalId);
        }

        params.put("submit_date", bookIssue.submitDate.getText().toString());

        // isShown is true only when the layout and all its ancestors are visible, so payment keys
        // go only when that section is on screen.
        if (bookIssue.paymentLayout.isShown()) {
            // The int cast drops the fraction, so 12.75 is sent as "12".
            params.put("amount", String.valueOf((int) bookIssue.amount));
            params.put("paid_amount", bookIssue.paidAmountField.getText().toString().trim());
            params.put("payment_method", bookIssue.paymentMethod);
            params.put("due_amount", bookIssue.dueAmountField.getText().toString().trim());
            // The spinner's placeholder entry means no discount was chosen; the three keys are
            // still sent, but empty.
            if (bookIssue.discountType.equalsIgnoreCase("Discount Type")) {
                params.put("discount_type", "");
                params.put("discount", "");
                params.put("discount_amount", "");
            } else {
                params.put("discount_type", bookIssue.discountType.toLowerCase());
                params.put("discount", bookIssue.discountField.getText().toString().trim());
                params.put("discount_amount", String.valueOf((int) bookIssue.discountAmount));
            }
        }
        params.put("org_id", bookIssue.orgId);
        params.put("libid", bookIssue.libId);
        params.put("log_by", bookIssue.logBy);
        return params;
    }
}
