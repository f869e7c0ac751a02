package com.talvaza.glibrary.amodule.expense.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * addButton.show() runs whenever scrolling settles to idle; addButton.hide() runs on any downward
 * scroll, or upward while shown.
 */
class ExpenseScrollListener extends RecyclerView.OnScrollListener {
    final ExpenseManager manager;

    ExpenseScrollListener(ExpenseManager expenseManager) {
        manager = expenseManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            manager.addButton.show();
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(dy > 0 || (dy<0 && manager.addButton.isShown()))
            manager.addButton.hide();
    }
}
