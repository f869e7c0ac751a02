/*
 * Handles the add request's reply. It dismisses the shared progress dialog, parses the body with
 * JsonParser and checks the "error" field. If "error" is "false", the message is toasted and the
 * form is replaced by ExpenseManager. Any other value keeps the form open, clears description and
 * amount, and shows the server's msg in an alert.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AddExpenseResponseListener implements Response.Listener<String> {
    final AddExpense expense;

    AddExpenseResponseListener(AddExpense expense) {
        this.expense = expense;
    }

    @Override
    public void onResponse(String response) {
        this.expense.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // Android's getString coerces the value to a string, so both the boolean false and the
            // string "false" pass.
            if (jsonObject.getString("error").equals("false")) {
                String message = jsonObject.getString("msg");
                Toast.makeText(this.expense, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.expense.getBaseContext(), ExpenseManager.class);
                this.expense.startActivity(intent);
                this.expense.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                this.expense.finish();
            } else {
                this.expense.hideKeyboard();
                // Cleared so the next submit rebuilds them; collectExpenses resets them anyway.
                this.expense.description = "";
                this.expense.amount = 0.00;
                String message = jsonObject.getString("msg");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.expense, R.style.MyDialogTheme);
                builder.setCancelable(true);
                builder.setMessage(message);
                // OK uses CancelDialogListener, whose click adds nothing to the dialog's own
                // dismissal.
                builder.setPositiveButton("OK", (new CancelDialogListener(this)));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (JSONException e) {
            // Reached when "error" or "msg" is absent from the parsed object.
            this.expense.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this.expense, "Unable to add the expense. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
