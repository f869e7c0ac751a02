package app.expense.adapter;

import android.view.View;

/**
 * Forwards a delete, which the listener confirms first for one row to the adapter's callback; with no listener the click is ignored.
 */
class DeleteExpenseClickListener implements View.OnClickListener {
    final PagedExpenseAdapter adapter;
    final ExpenseItem item;

    DeleteExpenseClickListener(PagedExpenseAdapter adapter, ExpenseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onExpenseAction(item, "delete");
        }
    }
}
