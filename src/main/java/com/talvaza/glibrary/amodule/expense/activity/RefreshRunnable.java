/*
 * Runnable that, when run, only puts the manager's refreshLayout into its refreshing state.
 */
package com.talvaza.glibrary.amodule.expense.activity;

class RefreshRunnable implements Runnable {
    final ExpenseManager manager;

    RefreshRunnable(ExpenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.refreshLayout.setRefreshing(true);
    }
}
