/*
 * Handles the invoice endpoint's JSON reply: after closing the progress dialog it either shows a
 * generic toast or copies the bill fields into the "mbill" preferences and opens MemberInvoice.
 * Fields the reply does not carry are stored as empty strings, so every key is present after a
 * success. Parsing is delegated to JsonParser, and any missing key ends in the catch block.
 */
package app.member.payhistory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.amodule.member.activity.MemberInvoice;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceResponseListener implements Response.Listener<String> {
    final PayHistoryAdapter adapter;

    InvoiceResponseListener(PayHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the reply later fails to parse.
        this.adapter.progressDialog.dismiss();
        JSONObject json = new JsonParser(response).parse();
        try {
            // The flag is compared as text: only the exact string "false" counts as success, so
            // "true", "0" or any other value takes the toast branch.
            if (!json.getString("error").equals("false")) {
                // The value is discarded, but a reply without "msg" throws here and skips the
                // toast.
                json.getString("msg");
                Toast.makeText(this.adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferences.Editor editor = this.adapter.context.getSharedPreferences("mbill", Context.MODE_PRIVATE).edit();
                editor.putString("m_invoice_no", json.getString("invoice_no"));
                editor.putString("m_member_name", json.getString("btrans_mname"));
                editor.putString("m_member_address", "");
                editor.putString("m_gmail", "");
                editor.putString("m_comp_name", json.getString("org_name"));
                editor.putString("m_comp_gst", "");
                editor.putString("m_org_name", json.getString("org_name"));
                editor.putString("m_org_logo", json.getString("org_logo"));
                editor.putString("m_gst_no", "");
                editor.putString("m_address", json.getString("org_address"));
                editor.putString("m_address2", json.getString("org_address2"));
                editor.putString("m_city", "");
                editor.putString("m_state", "");
                editor.putString("m_email", json.getString("org_email"));
                editor.putString("m_phone", json.getString("org_phone"));
                editor.putString("m_website", "");
                editor.putString("m_date", json.getString("entry_date"));
                editor.putString("m_member_id", json.getString("btrans_mid"));
                editor.putString("m_program_name", json.getString("btrans_book_title"));
                editor.putString("m_start_date", json.getString("btrans_issue_date"));
                editor.putString("m_expiry_date", json.getString("btrans_submit_date"));
                editor.putString("m_amount", json.getString("amount"));
                editor.putString("m_surcharge", "");
                editor.putString("m_enrollment_fee", "");
                editor.putString("m_discount_amount", json.getString("discount_amount"));
                editor.putString("m_taxable_amount", "");
                editor.putString("m_tax_id", "");
                editor.putString("m_tax_amount", "");
                // Debit and credit both receive the same amount value.
                editor.putString("m_final_amount_debit", json.getString("amount"));
                editor.putString("m_final_amount_credit", json.getString("amount"));
                editor.putString("m_due_amount", json.getString("due_amount"));
                editor.apply();
                editor.commit();
                this.adapter.context.startActivity(new Intent(this.adapter.context, MemberInvoice.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
