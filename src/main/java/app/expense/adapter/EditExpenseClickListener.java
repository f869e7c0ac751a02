/*
 * Created per row with the adapter and that row's item; a click builds an Intent for AddExpense
 * and starts it from the adapter's context.
 */
package app.expense.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.expense.activity.AddExpense;

/**
 * Opens AddExpense in edit mode; the whole item travels under "expenseData".
 */
class EditExpenseClickListener implements View.OnClickListener {
    final PagedExpenseAdapter adapter;
    final ExpenseItem item;

    EditExpenseClickListener(PagedExpenseAdapter adapter, ExpenseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // adapter.context is read at click time, so the start uses whatever context the adapter
        // holds then.
        Intent intent = new Intent(adapter.context, AddExpense.class);
        intent.putExtra("expenseData", item);
        adapter.context.startActivity(intent);
    }
}
