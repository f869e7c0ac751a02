/*
 * Handles the dashboard's string reply. It hides the progress bar and shows the dashboard, reads
 * summary figures from the JSON, stores them in the "appDash" preferences, sets the SMS counter
 * badge, and rebuilds the dashboard item list and adapter on the owning MainActivity. It relies on
 * the owner's categoryIds, categoryCounts and categoryNames lists being filled and index-aligned
 * before the reply arrives. A JSONException skips every step after the point of failure, so views
 * that are not yet updated keep their earlier state.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;

import app.dashboard.DashboardAdapter;
import app.dashboard.DashboardItem;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class DashboardResponseListener implements Response.Listener<String> {
    final MainActivity owner;

    DashboardResponseListener(MainActivity mainActivity) {
        owner = mainActivity;
    }

    @Override
    public void onResponse(String jsonData) {
        // These visibility changes come before parsing, so the spinner goes away even when a later
        // step throws.
        owner.progressBar.setVisibility(View.GONE);
        owner.dashboardLayout.setVisibility(View.VISIBLE);

        JsonParser parser = new JsonParser(jsonData);
        JSONObject jbj = parser.parse();
        try {
            String totalMember = "";
            // Each summary figure defaults to the empty string. The has() check comes first
            // because getString throws JSONException for a missing key, and that would abort the
            // whole update.
            if (jbj.has("total member") && jbj.getString("total member") != null) {
                totalMember = jbj.getString("total member");
            }
            String totalBooks = "";
            if (jbj.has("total books") && jbj.getString("total books") != null) {
                totalBooks = jbj.getString("total books");
            }
            String bookExpenses = "";
            if (jbj.has("books Expenses") && jbj.getString("books Expenses") != null) {
                bookExpenses = jbj.getString("books Expenses");
            }
            String currentDues = "";
            if (jbj.has("Current Dues") && jbj.getString("Current Dues") != null) {
                currentDues = jbj.getString("Current Dues");
            }
            String totalPeriodicals = "";
            if (jbj.has("Total Periodicals") && jbj.getString("Total Periodicals") != null) {
                totalPeriodicals = jbj.getString("Total Periodicals");
            }
            String periodicalExpenses = "";
            if (jbj.has("Periodicals Expenses") && jbj.getString("Periodicals Expenses") != null) {
                periodicalExpenses = jbj.getString("Periodicals Expenses");
            }
            String memberRefundable = "";
            if (jbj.has("Member Refundable") && jbj.getString("Member Refundable") != null) {
                memberRefundable = jbj.getString("Member Refundable");
            }
            String memberNonRefundable = "";
            if (jbj.has("Member non Refundable") && jbj.getString("Member non Refundable") != null) {
                memberNonRefundable = jbj.getString("Member non Refundable");
            }
            String fineAmount="";
            if (jbj.has("Fine Amount") && jbj.getString("Fine Amount") != null) {
                fineAmount = jbj.getString("Fine Amount");
            }
            String fineAmountCollection="";
            if (jbj.has("Fine Amount Collection") && jbj.getString("Fine Amount Collection") != null) {
                fineAmountCollection = jbj.getString("Fine Amount Collection");
            }

            String fineAmountDue="";
            if (jbj.has("Fine Amount Due") && jbj.getString("Fine Amount Due") != null) {
                fineAmountDue = jbj.getString("Fine Amount Due");
            }

            // These four keys have no has() guard, so a missing "expense", "total_sms", "used_sms"
            // or "due_sms" key throws and skips storage and list building. Empty text or the
            // literal text "null" keeps the default: "00" for expense and the empty string for the
            // SMS counts.
            String expense="00";
            if(!jbj.getString("expense").isEmpty() && !jbj.getString("expense").equals("null"))
            {
                expense= jbj.getString("expense");
            }

            String crd_sms="";
            if (!jbj.getString("total_sms").isEmpty()&&!jbj.getString("total_sms").equals("null"))
            {
                crd_sms=jbj.getString("total_sms");
            }
            String usd_sms="";
            if (!jbj.getString("used_sms").isEmpty()&&!jbj.getString("used_sms").equals("null"))
            {
                usd_sms=jbj.getString("used_sms");
            }
            String lft_sms="";
            if (!jbj.getString("due_sms").isEmpty()&&!jbj.getString("due_sms").equals("null"))
            {
                lft_sms=jbj.getString("due_sms");
            }

            // Values are written under fixed "d"-prefixed keys that differ from the JSON names, so
            // any reader must use these exact strings. LogoutConfirmListener clears this same
            // "appDash" file.
            SharedPreferences.Editor sEditor = owner.getSharedPreferences("appDash", Context.MODE_PRIVATE).edit();
            sEditor.putString("dtotal_member", totalMember);
            sEditor.putString("dtotalBooks", totalBooks);
            sEditor.putString("dbookExpenses", bookExpenses);
            sEditor.putString("dcurrentDues", currentDues);
            sEditor.putString("dtotalPeriodicals", totalPeriodicals);
            sEditor.putString("dperiodicalExpenses", periodicalExpenses);
            sEditor.putString("dmemberRefundable", memberRefundable);
            sEditor.putString("dmemberNonRefundable", memberNonRefundable);
            sEditor.putString("dfineAmount",fineAmount);
            sEditor.putString("dfindAmountCollection",fineAmountCollection);
            sEditor.putString("dfineAmountDue",fineAmountDue);
            sEditor.putString("dexpense",expense);
            sEditor.putString("dcrd_msg",crd_sms);
            sEditor.putString("dlft_msg",lft_sms);
            sEditor.putString("dusd_msg",usd_sms);
            sEditor.apply();
            sEditor.commit();

            // The counter is hidden when no remaining-SMS value came back or when it parses to
            // zero. Otherwise the counter and badge are shown. For example, "1500" is above 999
            // and goes to DashboardAdapter.formatCount as 1500L, while "250" is shown as it is.
            if (lft_sms.equals("") || (Double.valueOf(lft_sms) == 0))
                owner.counterLayout.setVisibility(View.GONE);
            else {
                owner.counterLayout.setVisibility(View.VISIBLE);
                owner.cartBadge.setVisibility(View.VISIBLE);
                if (Double.parseDouble(lft_sms) > 999) {
                    String cart_count = DashboardAdapter.formatCount((long) Double.parseDouble(lft_sms));
                    owner.cartBadge.setText(cart_count);
                } else
                    owner.cartBadge.setText(lft_sms);
            }
            // A fresh list on every reply keeps items from an earlier response from piling up.
            owner.dashboardItems = new ArrayList<>();

            // The three category lists are walked by the same index. The categoryCounts entry
            // picks the item kind: "book" and "member" (any case) read their value from the reply
            // under the category id. That getString has no has() guard, so a missing id throws.
            // Any other kind adds an item with icon 0, the kind text in third position and an
            // empty value.
            for (int i = 0; i < owner.categoryIds.size(); i++) {
                if (owner.categoryCounts.get(i).equalsIgnoreCase("book")) {
                    String cType = jbj.getString(owner.categoryIds.get(i));
                    owner.dashboardItems.add(new DashboardItem(owner.categoryNames.get(i), R.drawable.dash_book, owner.categoryIds.get(i), cType));
                } else if (owner.categoryCounts.get(i).equalsIgnoreCase("member")) {
                    String mType = jbj.getString(owner.categoryIds.get(i));
                    // Member items get the fixed label "mem_type" rather than the category name
                    // that book items use.
                    owner.dashboardItems.add(new DashboardItem("mem_type", R.drawable.dash_members, owner.categoryIds.get(i), mType));
                } else {
                    owner.dashboardItems.add(new DashboardItem("other", 0, owner.categoryCounts.get(i), ""));
                }
            }
            // Four fixed fine and expense items are always appended after the category items, in
            // this order, with ids "9" to "12". The expense add call sits on the same line as the
            // "Fine Amount Due" one.
            owner.dashboardItems.add(new DashboardItem("9", R.drawable.dash_dueamt, "Fine Amount", fineAmount));
            owner.dashboardItems.add(new DashboardItem("10", R.drawable.dash_totalcollection, "Fine Amount Collection", fineAmountCollection));
            owner.dashboardItems.add(new DashboardItem("11", R.drawable.dash_dueamt, "Fine Amount Due", fineAmountDue));                           owner.dashboardItems.add(new DashboardItem("12", R.drawable.dash_dueamt, "Expense", expense));

            // The header views show the raw strings, so a missing figure appears as an empty value
            // after the label.
            owner.totalBooksView.setText("Total Books: " + totalBooks);
            owner.totalPeriodicalsView.setText("Total Periodicals: " + totalPeriodicals);
            owner.totalMembersView.setText("Total Members: " + totalMember);
            owner.currentDuesView.setText("Current Dues: " + currentDues);

            // A new adapter over the rebuilt list replaces the old one on every successful parse.
            owner.dashboardAdapter = new DashboardAdapter(owner.getBaseContext(), owner.dashboardItems);
            owner.dashboardRecycler.setAdapter(owner.dashboardAdapter);

        } catch (JSONException e) {
            // On a parse failure only the stack trace is printed; the user sees no message.
            e.printStackTrace();
        }
    }
}
