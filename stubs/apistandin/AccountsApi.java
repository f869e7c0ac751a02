// Stand-in for the PHP API's accounts: expenses (add, list by period, edit, delete) and the invoices
// made from members' payments. An invoice is a "payment" row without entry_id (its bill: invoice_no,
// member_id, entry_date, amount, discount_amount, paid_amount, payment_method); its part payments are
// the rows AddPayment adds (entry_id, invoice_no, amount, payment_method...), matched by org_id and
// invoice_no.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountsApi implements ApiServer.Area {
    private final ApiServer server;

    AccountsApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        switch (name + "?" + p.get("type")) {
            case "expenses.php?add":
                return saveExpense(server.add("expense", "libid", p.get("libid"), "org_id", p.get("org_id")), p, "added");
            case "expenses.php?edit":
                return saveExpense(server.find("expense", "id", p.get("exp_id"), "libid", p.get("libid")), p, "updated");
            case "expenses.php?view":
                return expenses(p);
            case "expenses.php?delete":
                return server.rows("expense").remove(server.find("expense", "id", p.get("exp_id"), "libid", p.get("libid")))
                        ? ApiServer.ok().put("msg", "Expense deleted successfully") : ApiServer.error("Expense not found");
            case "view_master.php?inv_history":
                return invoices(p);
            case "view_master.php?view_partpay":
                JSONArray a = new JSONArray();
                for (Map<String, String> row : parts(p.get("org_id"), p.get("invoice_no"))) {
                    a.put(ApiServer.object(row, "id", "entry_date", "amount", "payment_method").put("lib_id", row.get("org_id")));
                }
                return a;
            case "view_master.php?view_orderbill":
                return bill(p);
            case "delete_master.php?del_inv":
                return server.rows("payment").removeIf(row -> p.get("invoice_no").equals(row.get("invoice_no"))
                        && p.get("org_id").equals(row.get("org_id")) && p.get("libid").equals(row.get("libid")))
                        ? ApiServer.ok().put("msg", "Invoice deleted successfully") : ApiServer.error("Invoice not found");
            case "delete_master.php?del_partpay":
                return server.rows("payment").removeIf(row -> p.get("id").equals(row.get("id")) && !isBill(row)
                        && p.get("org_id").equals(row.get("org_id")) && p.get("libid").equals(row.get("libid")))
                        ? ApiServer.ok().put("msg", "Payment deleted successfully") : ApiServer.error("Payment not found");
            default:
                return null;
        }
    }

    private JSONObject saveExpense(Map<String, String> row, Map<String, String> p, String done) throws JSONException {
        if (row == null) {
            return ApiServer.error("Expense not found");
        }
        for (String field : new String[]{"date", "title", "description", "f_amount", "org_id", "log_by"}) {
            row.put(field, p.get(field));
        }
        row.put("amount", p.get("f_amount"));
        return ApiServer.ok().put("msg", "Expense " + done + " successfully");
    }

    /**
     * The library's expenses in the period asked for (filter: today, 7days, month, year, else all),
     * each with its rows; none is one entry without a date, which Manage Expense reads as none found.
     */
    private JSONArray expenses(Map<String, String> p) throws JSONException {
        LocalDate today = LocalDate.now();
        String filter = p.getOrDefault("filter", "all");
        JSONArray a = new JSONArray();
        for (Map<String, String> row : server.ofBranch("expense", p)) {
            LocalDate date = LocalDate.parse(row.get("date"));
            if (filter.equals("today") ? date.equals(today)
                    : filter.equals("7days") ? !date.isBefore(today.minusDays(6)) && !date.isAfter(today)
                    : filter.equals("month") ? date.withDayOfMonth(1).equals(today.withDayOfMonth(1))
                    : !filter.equals("year") || date.getYear() == today.getYear()) {
                JSONArray items = new JSONArray();
                for (String item : row.get("description").split("~")) {
                    String[] part = (item + ",,").split(",", -1);
                    Map<String, String> user = server.find("user", "id", part[2].trim(), "libid", row.get("libid"));
                    items.put(new JSONObject().put("description", part[0]).put("amount", part[1])
                            .put("user_id", part[2]).put("user_name", user == null ? "" : user.get("name")));
                }
                a.put(ApiServer.object(row, "date", "title").put("exp_id", row.get("id")).put("lib_id", row.get("org_id"))
                        .put("sum_amount", row.get("amount")).put("items", items));
            }
        }
        return a.length() == 0 ? a.put(ApiServer.error("No expense found")) : a;
    }

    private static boolean isBill(Map<String, String> row) {
        return row.getOrDefault("entry_id", "").isEmpty();
    }

    private List<Map<String, String>> parts(String org, String invoiceNo) {
        List<Map<String, String>> parts = new ArrayList<>();
        for (Map<String, String> row : server.select("payment", "org_id", org)) {
            if (!isBill(row) && invoiceNo.equals(row.get("invoice_no"))) {
                parts.add(row);
            }
        }
        return parts;
    }

    /** An invoice's bill with what is paid (at billing and in parts) and what is due after the discount. */
    private JSONObject invoice(Map<String, String> bill) throws JSONException {
        Map<String, String> member = server.find("member", "special_no", bill.get("member_id"), "libid", bill.get("libid"));
        double paid = ApiServer.number(bill.get("paid_amount")) + ApiServer.sum(parts(bill.get("org_id"), bill.get("invoice_no")), "amount");
        double due = ApiServer.number(bill.get("amount")) - ApiServer.number(bill.get("discount_amount")) - paid;
        return ApiServer.object(bill, "id", "entry_date", "member_id", "invoice_no", "payment_method", "amount",
                        "discount_amount", "trash").put("lib_id", bill.get("org_id"))
                .put("mem_name", member == null ? "" : member.get("applicant_name"))
                .put("paid_amount", ApiServer.money(paid)).put("due_amount", ApiServer.money(due));
    }

    private JSONArray invoices(Map<String, String> p) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> row : server.ofBranch("payment", p)) {
            if (isBill(row)) {
                a.put(invoice(row));
            }
        }
        return a;
    }

    /** The bill to print: the invoice, its member and book, and the branch that issued it. */
    private JSONObject bill(Map<String, String> p) throws JSONException {
        Map<String, String> bill = null;
        for (Map<String, String> row : server.select("payment", "org_id", p.get("org_id"))) {
            bill = isBill(row) && p.get("invoice_no").equals(row.get("invoice_no")) ? row : bill;
        }
        if (bill == null) {
            return ApiServer.error("Invoice not found");
        }
        Map<String, String> org = server.find("organization", "id", p.get("org_id"));
        Map<String, String> library = server.find("library", "subs_id", bill.get("libid"));
        JSONObject invoice = invoice(bill);
        return ApiServer.ok().put("invoice_no", bill.get("invoice_no")).put("entry_date", bill.get("entry_date"))
                .put("amount", bill.get("amount")).put("discount_amount", bill.get("discount_amount"))
                .put("due_amount", invoice.get("due_amount"))
                .put("btrans_mname", invoice.get("mem_name")).put("btrans_mid", bill.get("member_id"))
                .put("btrans_book_title", bill.getOrDefault("book_title", ""))
                .put("btrans_issue_date", bill.getOrDefault("issue_date", ""))
                .put("btrans_submit_date", bill.getOrDefault("submit_date", ""))
                .put("org_name", library == null ? "" : library.get("glib_name"))
                .put("org_address", org == null ? "" : org.get("address"))
                .put("org_address2", "").put("org_logo", "").put("org_email", "").put("org_phone", "");
    }
}
