/*
 * Turns the expense-list JSON array into grouped ExpenseItem rows on ExpenseManager. Each element
 * that has a date becomes a parent item with sub-items taken from its items array, and it is
 * appended to the manager's expenses list. Its sum_amount is added to the manager's running
 * dayTotal, which is written to the average view after the loop. The adapter is rebuilt only when
 * expenses is non-empty, so an empty result does not replace the adapter already set on the list.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.view.View;
import android.widget.Toast;

import app.expense.adapter.PagedExpenseAdapter;
import app.expense.adapter.ExpenseItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExpenseListResponseListener  implements Response.Listener<JSONArray> {
    final ExpenseManager manager;

    ExpenseListResponseListener(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jObject = response.getJSONObject(i);
                // An element without a date is treated as a no-data marker: the list is hidden and
                // a toast is shown. The loop keeps going, so a later element that has a date makes
                // the list visible again.
                if(!jObject.has("date")) {
                    this.manager.progressBar.setVisibility(View.GONE);
                    this.manager.recyclerView.setVisibility(View.GONE);
                    Toast.makeText(this.manager, "No Expanse Found", Toast.LENGTH_SHORT).show();
                } else {
                    this.manager.progressBar.setVisibility(View.GONE);
                    this.manager. recyclerView.setVisibility(View.VISIBLE);
                    ExpenseItem item = new ExpenseItem();
                    // Keys are stored through these setters as written: exp_id to entry id, lib_id
                    // to remark, date to date, title to amount and sum_amount to description. Code
                    // that reads ExpenseItem sees these values.
                    item.setEntryId(jObject.getString("exp_id"));
                    item.setRemark(jObject.getString("lib_id"));
                    item.setDate(jObject.getString("date"));
                    item.setAmount(jObject.getString("title"));
                    item.setDescription(jObject.getString("sum_amount"));
                    // allExpenses is given a fresh list for each parent, so each parent gets its
                    // own sub-item list. After the loop the field refers to the last parent's
                    // list.
                    this.manager. allExpenses = new ArrayList<>();
                    JSONArray array = jObject.getJSONArray("items");
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject = array.getJSONObject(j);
                        // A sub-item that lacks any of its keys is skipped on its own, so one bad
                        // entry drops neither its parent nor its siblings.
                        try {
                            ExpenseItem subItem = new ExpenseItem();
                            subItem.setPaymentMethod("");
                            subItem.setRef(jsonObject.getString("description"));
                            subItem.setLibId(jsonObject.getString("amount"));
                            subItem.setTag(jsonObject.getString("user_name"));
                            subItem.setAttachment(jsonObject.getString("user_id"));
                            this.manager.allExpenses.add(subItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    item.setSubItems(this.manager. allExpenses);
                    this.manager. expenses.add(item);
                    // sum_amount is parsed as a double and added whole. A non-numeric value throws
                    // NumberFormatException, which is not a JSONException. dayTotal is not reset here.
                    this.manager. dayTotal = this.manager. dayTotal + Double.parseDouble(jObject.getString("sum_amount"));
                }
            } catch (JSONException e) {
                // An element that is not an object, or that lacks a key read before the add, is
                // skipped whole: nothing from it reaches expenses or dayTotal.
                e.printStackTrace();
            }
        }
        // dayTotal is a double, so it is shown in String.valueOf form: for example 120.5 plus 30
        // shows as 150.5, and zero shows as 0.0.
        this.manager. expenseAverageView.setText(String.valueOf(manager.dayTotal));
        if(this.manager. expenses.size() > 0) {
            // Each non-empty response builds a new adapter over the manager's whole expenses list
            // and puts it on the RecyclerView.
            this.manager.listAdapter = new PagedExpenseAdapter(this.manager, this.manager.expenses, this.manager, this.manager.recyclerView);
            this.manager.recyclerView.setAdapter(this.manager.listAdapter);
        }
    }
}
