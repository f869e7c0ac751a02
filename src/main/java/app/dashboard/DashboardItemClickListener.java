/*
 * Handles taps on dashboard cards by opening a screen chosen from the item. A card showing "0"
 * only shows a "Not available" toast. Otherwise the item's getCount value picks the target:
 * "mem_type" opens member management, a whole number routes by title text, and any other value is
 * passed on as a book category.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.books.activity.ManageBook;
import com.talvaza.glibrary.amodule.books.activity.ManageCatWiseBook;
import com.talvaza.glibrary.amodule.expense.activity.ExpenseManager;
import com.talvaza.glibrary.amodule.member.activity.MemberManagment;
import com.talvaza.glibrary.amodule.periodicals.activity.ManagePeriodical;

class DashboardItemClickListener implements View.OnClickListener {
    final DashboardItem item;
    final DashboardAdapter.DashboardViewHolder holder;
    final DashboardAdapter adapter;

    DashboardItemClickListener(DashboardAdapter adapter, DashboardAdapter.DashboardViewHolder holder, DashboardItem item) {
        this.adapter = adapter;
        this.holder = holder;
            this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Reads the text the adapter bound into this holder, so the choice follows what the card
        // displays when it is tapped.
        if (holder.countView.getText().toString().equals("0")) {
            Toast.makeText(adapter.context, "Not available", Toast.LENGTH_SHORT).show();
        } else {
            if (item.getCount().equals("mem_type")) {
                intent = new Intent(adapter.context, MemberManagment.class);
            } else if (item.getCount().matches("-?(0|[1-9]\\d*)")) {
                if (item.getTitle().contains("Member Non-Refundable")) {
                    intent = new Intent(adapter.context, MemberManagment.class);
                } else if (item.getTitle().contains("Member Refundable")) {
                    intent = new Intent(adapter.context, MemberManagment.class);
                } else if (item.getTitle().contains("Books Expenses")) {
                    // The books and periodical expense titles are tested before the generic
                    // "Expense" test, because both titles also contain "Expense".
                    intent = new Intent(adapter.context, ManageBook.class);
                } else if (item.getTitle().contains("Periodical Expenses")) {
                    intent = new Intent(adapter.context, ManagePeriodical.class);
                } else if (item.getTitle().contains("Expense")) {
                    intent = new Intent(adapter.context, ExpenseManager.class);
                } else {
                    // A numeric key whose title matches none of the branches opens nothing.
                    return;
                }
            } else {
                // A non-numeric key is a book category name
                intent = new Intent(adapter.context, ManageCatWiseBook.class);
                intent.putExtra("bcategory", item.getCount());
            }
            // Every branch that reaches here has set intent, because the unmatched numeric case
            // returns early.
            adapter.context.startActivity(intent);
        }
    }
}
