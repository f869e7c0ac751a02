package com.talvaza.glibrary.amodule.member.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Builds the form body of the part-payment POST from the activity's fields.
 */
class PaymentRequest extends StringRequest {
    final AddPayment activity;

    PaymentRequest(AddPayment addpayment, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = addpayment;
    }



    /**
     * Volley calls this when it builds the body, so the values are those the activity holds at
     * send time. Keys for every payment method are always sent, as "" when the method doesn't use
     * them.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("member_id", activity.memberId);
        hashmap.put("entry_date", activity.entryDate);
        hashmap.put("amount", activity.amount);
        hashmap.put("invoice_no", activity.invoiceNo);
        hashmap.put("entry_id", activity.entryId);
        hashmap.put("payment_method", activity.paymentMethod);
        hashmap.put("cheque_no", activity.chequeNo);
        hashmap.put("bank_name", activity.bankName);
        hashmap.put("cheque_date", activity.chequeDate);
        hashmap.put("card_no", activity.cardNo);
        hashmap.put("card_transaction_detail", activity.cardDetail);
        hashmap.put("online_payment_method", activity.onlinePaymentMethod);
        hashmap.put("transaction_detail", activity.transactionDetail);
        hashmap.put("detail", activity.detail);
        hashmap.put("org_id", activity.orgId);
        hashmap.put("libid", activity.libId);
        hashmap.put("log_by", activity.userId);
        return hashmap;
    }
}
