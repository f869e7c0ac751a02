/*
 * A POST string request whose form parameters are read from AddPayment's fields at send time. The
 * response and error listeners pass through to StringRequest unchanged.
 */
package com.talvaza.glibrary.amodule.member.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class PaymentRequest extends StringRequest {
    final AddPayment activity;

    PaymentRequest(AddPayment addPayment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = addPayment;
    }



    /**
     * Volley calls this when it encodes the POST body. Values therefore reflect the last
     * readInputs and the intent extras. Cheque, card and online fields are sent whatever method
     * was chosen, holding whatever text those views contain. libid and log_by come from the
     * session preferences.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("member_id", activity.memberId);
        hashMap.put("entry_date", activity.entryDate);
        hashMap.put("amount", activity.amount);
        hashMap.put("invoice_no", activity.invoiceNo);
        hashMap.put("entry_id", activity.entryId);
        hashMap.put("payment_method", activity.paymentMethod);
        hashMap.put("cheque_no", activity.chequeNo);
        hashMap.put("bank_name", activity.bankName);
        hashMap.put("cheque_date", activity.chequeDate);
        hashMap.put("card_no", activity.cardNo);
        hashMap.put("card_transaction_detail", activity.cardDetail);
        hashMap.put("online_payment_method", activity.onlinePaymentMethod);
        hashMap.put("transaction_detail", activity.transactionDetail);
        hashMap.put("detail", activity.detail);
        hashMap.put("org_id", activity.orgId);
        hashMap.put("libid", activity.libId);
        hashMap.put("log_by", activity.userId);
        return hashMap;
    }
}
