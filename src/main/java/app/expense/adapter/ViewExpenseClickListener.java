package app.expense.adapter;

import android.view.View;

/**
 * Forwards the detail sheet for one row to the adapter's callback; with no listener the click is ignored.
 */
class ViewExpenseClickListener implements View.OnClickListener {
    final PagedExpenseAdapter adapter;
    final ExpenseItem item;

    ViewExpenseClickListener(PagedExpenseAdapter adapter, ExpenseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onExpenseAction(item, "view");
        }
    }
}
