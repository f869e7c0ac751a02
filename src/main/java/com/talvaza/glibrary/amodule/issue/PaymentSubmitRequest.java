package com.talvaza.glibrary.amodule.issue;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Builds the form body for the submit with payment from the current screen state.
 */
class PaymentSubmitRequest extends StringRequest {
   final BookIssue bookIssue;
    PaymentSubmitRequest(BookIssue bookIssue, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.bookIssue = bookIssue;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // With any issueType other than "book" or "peri", neither item id is sent.
        if (bookIssue.itemType.equals("book")) {
            params.put("acc_no", bookIssue.accNo);
        } else if(bookIssue.itemType.equals("peri")) {
            params.put("periodical_id", bookIssue.periodicalId);
        }

        params.put("submit_date", bookIssue.submitDateText.getText().toString());

        // isShown is true only when the layout and all its ancestors are visible, so payment keys
        // go only when that section is on screen.
        if (bookIssue.paymentLayout.isShown()) {
            // The int cast drops the fraction, so 12.75 is sent as "12".
            params.put("amount", String.valueOf((int) bookIssue.fineAmount));
            params.put("paid_amount", bookIssue.paidAmountEdit.getText().toString().trim());
            params.put("payment_method", bookIssue.paymentMethod);
            params.put("due_amount", bookIssue.dueAmtText.getText().toString().trim());
            // The spinner's placeholder entry means no discount was chosen; the three keys are
            // still sent, but empty.
            if (bookIssue.discountType.equalsIgnoreCase("Discount Type")) {
                params.put("discount_type", "");
                params.put("discount", "");
                params.put("discount_amount", "");
            } else {
                params.put("discount_type", bookIssue.discountType.toLowerCase());
                params.put("discount", bookIssue.discountEdit.getText().toString().trim());
                params.put("discount_amount", String.valueOf((int) bookIssue.discountAmount));
            }
        }
        params.put("org_id", bookIssue.orgId);
        params.put("libid", bookIssue.libId);
        params.put("log_by", bookIssue.logUserId);
        return params;
    }
}
