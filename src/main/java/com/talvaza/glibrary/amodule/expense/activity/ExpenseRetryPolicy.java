package com.talvaza.glibrary.amodule.expense.activity;

/**
 * Attached by updateExpense to the edit request; both int callbacks return 50000 and the error
 * callback does nothing.
 */
class ExpenseRetryPolicy implements c.b.a.u {

    final AddExpense expense;

    ExpenseRetryPolicy(AddExpense addExpense){
        expense = addExpense;
    }

    @Override
    public int a() {
        int SOCKET_TIMEOUT = 50000;
        return SOCKET_TIMEOUT;
    }

    @Override
    public int b() {
        int SOCKET_TIMEOUT = 50000;
        return SOCKET_TIMEOUT;
    }

    @Override
    public void a(c.b.a.x error) {

    }

};
