/*
 * Fills users from the user-list reply, then calls setupAdapter, which attaches the form's
 * adapter. The "0~Select User" placeholder always comes first, followed by one "id~name" entry per
 * element. Example: [{"id":"4","name":"Clerk"}] gives ["0~Select User", "4~Clerk"]. An element
 * missing id or name is skipped after its stack trace is printed.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class UsersResponseListener implements Response.Listener<JSONArray> {

    final AddExpense expense;

    UsersResponseListener(AddExpense addExpense) {
        expense = addExpense;
    }

    @Override
    public void onResponse(JSONArray response) {
        expense.progressDialog.dismiss();
        expense.users.add("0~Select User");

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject users = response.getJSONObject(i);
                expense.users.add(users.getString("id")+"~"+users.getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        expense.setupAdapter(expense.users);
    }
}
