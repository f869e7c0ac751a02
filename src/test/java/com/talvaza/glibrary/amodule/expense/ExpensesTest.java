/*
 * Tests expenses end to end: AddExpense writes rows to the ApiServer, ExpenseManager lists them
 * and totals them, and the dashboard shows the total. setUp starts a fresh server and signs in the
 * admin, and each test then works from the dashboard's drawer. expense() seeds rows in the format
 * AddExpense sends, and total() waits for the manager's total text, since both lists and totals
 * load from the server.
 */
package com.talvaza.glibrary.amodule.expense;

import static com.talvaza.glibrary.amodule.periodicals.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.expense.activity.ExpenseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    ApiServer server;
    MainActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        dashboard = AppRun.signInAdmin();
    }

    /** An expense as AddExpense sends it: its rows are "description,amount,user id" joined by "~". */
    private Map<String, String> expense(LocalDate date, String title, String rows, String amount) {
        // The amount goes into both f_amount and amount with the same value.
        return server.add("expense", "libid", "GL-001", "org_id", org(server), "date", date.toString(), "title", title,
                "description", rows, "f_amount", amount, "amount", amount);
    }

    /** Waits for Manage Expense to show this total. */
    private static void total(Activity manager, String expected) {
        TextView total = manager.findViewById(R.id.tv_expense2);
        // The total is compared as text, so "360.0" and "360" do not match; it is the manager's
        // own format that is checked.
        AppRun.waitFor(() -> expected.contentEquals(total.getText()));
    }

    private static void typeRow(RecyclerView rows, int position, String description, String amount) {
        // Takes the row view at that position in the list, then sets both of its fields directly.
        View row = row(rows, position);
        ((TextView) row.findViewById(R.id.et_desc)).setText(description);
        ((TextView) row.findViewById(R.id.et_amt)).setText(amount);
    }

    @Test
    public void addsAnExpenseOfSeveralRowsThatShowsInManageExpenseAndOnTheDashboard() {
        Activity add = AppRun.drawer(dashboard, "Add Expense");
        RecyclerView rows = add.findViewById(R.id.rv_dynamic);
        // The first expense row is fetched before any submit, so the form has a row to validate.
        row(rows, 0);
        add.findViewById(R.id.btn_submit).performClick();
        // The title is checked first; with a title but no filled row, the next submit fails on the
        // rows instead.
        shows(add, "Insert title first");
        type(add, R.id.et_title, "Stationery");
        add.findViewById(R.id.btn_submit).performClick();
        shows(add, "Please add atleast an expense");
        // Failed checks send nothing to the server.
        assertTrue(server.rows("expense").isEmpty());

        // Asks for 14 February 2026; the saved date below shows the month is counted from 1 here.
        pickDate(add, R.id.tv_eDate, 2026, 2, 14);
        typeRow(rows, 0, "Pens", "120");
        add.findViewById(R.id.ll_addmore).performClick();
        typeRow(rows, 1, "Paper", "80.5");
        add.findViewById(R.id.btn_submit).performClick();

        Activity manager = AppRun.next(add);
        // 120 + 80.5 = 200.5.
        total(manager, "200.5");
        assertTrue(shows(manager, "Stationery").contains("Feb 26"));
        Map<String, String> row = server.rows("expense").get(0);
        assertEquals("2026-02-14 200.5", row.get("date") + " " + row.get("amount"));
        // Each row is stored as "description,amount,user id", and rows are joined by "~".
        assertTrue(row.get("description"), row.get("description").matches("Pens,120,\\d+~Paper,80.5,\\d+"));

        manager.onBackPressed();
        // Going back from the manager opens the dashboard, which shows the new total.
        shows(AppRun.next(manager), "200.5");
    }

    @Test
    public void editsAndDeletesExpensesAndTheTotalFollows() {
        expense(LocalDate.now(), "Tea", "Milk,40,0~Sugar,20,0", "60");
        expense(LocalDate.now(), "Repairs", "Fan,300,0", "300");
        ExpenseManager manager = (ExpenseManager) AppRun.drawer(dashboard, "Manage Expense");
        // 60 + 300 = 360.0.
        total(manager, "360.0");
        RecyclerView list = manager.findViewById(R.id.rv_expenses);

        row(list, 0).findViewById(R.id.ll_edit).performClick();
        Activity edit = AppRun.next(manager);
        RecyclerView rows = edit.findViewById(R.id.rv_dynamic);
        // Row 0 of the list is the Tea expense, so its second line is Sugar.
        assertEquals("Sugar", ((TextView) row(rows, 1).findViewById(R.id.et_desc)).getText().toString());
        typeRow(rows, 1, "Sugar", "35");
        edit.findViewById(R.id.btn_submit).performClick();
        manager = (ExpenseManager) AppRun.next(edit);
        // Sugar goes from 20 to 35, so Tea becomes 40 + 35 = 75 and the total 75 + 300 = 375.0.
        total(manager, "375.0");
        assertEquals("75.0", server.rows("expense").get(0).get("amount"));

        // Row 1 is Repairs (300); deleting it leaves only Tea's 75.
        row(manager.findViewById(R.id.rv_expenses), 1).findViewById(R.id.ll_delete).performClick();
        confirm();
        total(manager, "75.0");
        assertEquals(1, server.rows("expense").size());

        row(manager.findViewById(R.id.rv_expenses), 0).findViewById(R.id.ll_delete).performClick();
        confirm();
        // With the last expense gone, the list is replaced by a toast.
        AppRun.waitFor(() -> "No Expanse Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMenuFiltersExpensesByPeriod() {
        LocalDate today = LocalDate.now();
        expense(today, "Tea", "Milk,40,0", "40");
        expense(today.minusDays(40), "Ink", "Toner,900,0", "900");
        expense(today.minusYears(1), "Desk", "Desk,5000,0", "5000");
        ExpenseManager manager = (ExpenseManager) AppRun.drawer(dashboard, "Manage Expense");
        // 40 + 900 + 5000 = 5940.0, all periods together.
        total(manager, "5940.0");
        // The period filters sit on the support toolbar's menu and are triggered by their ids.
        Menu menu = ((Toolbar) manager.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();

        menu.performIdentifierAction(R.id.menu_today, 0);
        total(manager, "40.0");
        assertFalse(shows(manager, "Today").contains("Ink"));
        menu.performIdentifierAction(R.id.menu_year, 0);
        // the expense of 40 days ago counts this year unless the year began since
        total(manager, today.minusDays(40).getYear() == today.getYear() ? "940.0" : "40.0");
        menu.performIdentifierAction(R.id.menu_all, 0);
        // Choosing All again brings back the full total.
        total(manager, "5940.0");
    }
}
