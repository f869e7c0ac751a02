package com.talvaza.glibrary.amodule.expense.activity;

class EditExpenseErrorListener  implements c.b.a.s.a_2 {

    final AddExpense expense;

    EditExpenseErrorListener(AddExpense addExpense) {
        expense = addExpense;
    }

    /**
     * Clears the collected values; no message is shown and the form stays open.
     */
    @Override
    public void a(c.b.a.x error) {
        expense.progressDialog.dismiss();
        expense.description = "";
        expense.amount = 0;
    }
}
