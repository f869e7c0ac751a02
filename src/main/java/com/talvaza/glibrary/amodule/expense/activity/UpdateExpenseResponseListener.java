/*
 * Handles the server's reply to an expense update. The progress dialog is closed first. When
 * "error" reads "false", the reply's msg is toasted and the user is sent to ExpenseManager with a
 * slide transition. Any other value clears the entered description and amount, and shows msg in a
 * cancelable dialog whose OK dismisses it. A reply missing "error" or "msg" ends in a toast
 * instead.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class UpdateExpenseResponseListener implements Response.Listener<String> {

    final AddExpense expense;

    UpdateExpenseResponseListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onResponse(String response) {
        expense.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject obj = parser.parse();

        try {
            // The value is compared as text, so only the exact string "false" counts as success.
            if (obj.getString("error").equals("false")) {
                String smsg = obj.getString("msg");
                Toast.makeText(expense, smsg, Toast.LENGTH_SHORT).show();

                Intent inretToList = new Intent(expense.getBaseContext(), ExpenseManager.class);
                expense.startActivity(inretToList);
                expense.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing keeps this edit screen off the back stack behind the expense list.
                expense.finish();

            } else {
                expense.hideKeyboard();
                expense.description = "";
                expense.amount = 0;
                String errmsg = obj.getString("msg");

                // Build an AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        expense
                        , R.style.MyDialogTheme
                );

                // Display the message on alert dialog
                builder.setCancelable(true);
                builder.setMessage(errmsg);
                builder.setPositiveButton("OK", new DismissDialogListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (JSONException e) {
            expense.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(expense, "Unable to update the expense. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

}
