// Stand-in for the PHP API's circulation, records and reports: issue, reissue and return of books and
// periodicals (rows of the "issue" table), the lookups the issue screen makes, the issued and due
// lists, the book, member and periodical records and the book, periodical and rack reports.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class CirculationApi implements ApiServer.Area {
    private static final String[] CIRCULATION = {"id", "type", "acc_no", "book_title", "periodical_id", "title",
            "periodical_date", "member_name", "issue_date", "reissue_date", "due_date", "submit_date", "action_type", "fine", "fine_paid"};
    private static final String[] BOOK = {"id", "book_category", "title", "authors", "price", "acc_no", "years_edition",
            "year_of_publication", "rack_srno", "publisher_and_place", "libsubject", "medium", "vendor", "department",
            "discount_type", "discount_amount", "bill_no_date", "date", "isbn_issn", "ebook"};
    private static final String[] PERIODICAL = {"id", "title", "period", "vendor", "subscription_no", "subscription_date",
            "expiry_date", "publisher_and_place", "vol_no", "amount", "remarks", "topics", "lib_id", "lib_prefix"};

    private final ApiServer server;

    CirculationApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String type = p.get("type") == null ? "" : p.get("type");
        switch (name + "?" + (name.equals("issue_books.php") ? p.get("action") : type)) {
            case "view_master.php?get_mname":
                Map<String, String> member = member(p.get("id"), p);
                return member == null ? ApiServer.error("No member found") : ApiServer.array(List.of(member), "applicant_name");
            case "view_master.php?get_book":
                return lookup(p, "book", "acc_no", p.get("acc_no"), "bookdue_time", "book_fine");
            case "view_master.php?get_perodical":
                return lookup(p, "periodical", "periodical_id", p.get("p_id"), "pduetime", "periodicals_fine");
            case "issue_books.php?issue":
                return issue(p);
            case "issue_books.php?reissue":
                return close(p, "reissue", "reissue_date", p.get("reissue_date"), "due_date", p.get("due_date"));
            case "issue_books.php?return":
                return close(p, "return", "submit_date", p.get("submit_date"), "status", "returned",
                        "fine", p.getOrDefault("amount", "0"), "fine_paid", p.getOrDefault("paid_amount", "0"),
                        "payment_method", p.getOrDefault("payment_method", ""));
            case "manage_issue.php?issue_book":
            case "manage_issue.php?book_due":
            case "manage_issue.php?issue_periodical":
            case "manage_issue.php?periodical_due":
                return list(type.contains("book") ? "book" : "periodical", type.endsWith("due"), p);
            case "delete_master.php?del_circulation":
            case "delete_master.php?del_periodcircu":
                return server.rows("issue").removeIf(row -> row.get("id").equals(p.get("delete")) && same(row, p, "libid"))
                        ? ApiServer.ok().put("msg", "Circulation deleted") : ApiServer.error("Circulation not found");
            case "view_master.php?book_record":
                return records(p, "acc_no", p.get("acc_no"));
            case "view_master.php?periodical_record":
                return records(p, "periodical_id", p.get("periodical_id"));
            case "view_master.php?member_record":
                member = member(p.get("member_id"), p);
                return records(p, "member_id", member == null ? null : member.get("id"));
            case "view_master.php?book_report":
                Map<String, String> category = server.find("book_category", "libid", p.get("libid"), "book_alias", p.get("book_category"));
                return report("book", BOOK, p, "book_category", p.get("book_category"), category == null ? null : category.get("book_category"));
            case "view_master.php?periodical_report":
                // in use (no state yet, or none again) or blocked; void ones ("1") are left out
                return report("periodical", PERIODICAL, p, "trash", null, "", "2");
            case "view_master.php?book_rackreport":
                // the app sends the rack's name; Add Book keeps the rack's id in rack_srno
                Map<String, String> rack = server.find("book_rack", "libid", p.get("libid"), "book_rack", p.get("rack_no"));
                return rack == null ? new JSONArray() : report("book", BOOK, p, "rack_srno", rack.get("id"));
            default:
                return null;
        }
    }

    /** The library's rows of a table (and the branch's, where both the call and the row name one). */
    private List<Map<String, String>> mine(String table, Map<String, String> p) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : server.rows(table)) {
            if (same(row, p, "libid") && same(row, p, "org_id")) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean same(Map<String, String> row, Map<String, String> p, String key) {
        return p.get(key) == null || row.get(key) == null || p.get(key).equals(row.get(key));
    }

    /** A member by the number the app types (special_no). */
    private Map<String, String> member(String specialNo, Map<String, String> p) {
        for (Map<String, String> member : mine("member", p)) {
            if (Objects.equals(specialNo, member.get("special_no"))) {
                return member;
            }
        }
        return null;
    }

    /**
     * The library's book that a number names as the app shows it (its category's alias and number),
     * or by the bare number where that names one book only.
     */
    private Map<String, String> book(Map<String, String> p, String number) {
        List<Map<String, String>> bare = new ArrayList<>();
        for (Map<String, String> row : mine("book", p)) {
            if (number != null && number.equalsIgnoreCase(BooksApi.alias(server, row) + row.get("acc_no"))) {
                return row;
            }
            if (Objects.equals(number, row.get("acc_no"))) {
                bare.add(row);
            }
        }
        return bare.size() == 1 ? bare.get(0) : null;
    }

    /** The item's open circulation, if it is out; a book's under either form of its number. */
    private Map<String, String> open(Map<String, String> p, String key, String value) {
        Map<String, String> book = key.equals("acc_no") ? book(p, value) : null;
        for (Map<String, String> row : mine("issue", p)) {
            if ("issued".equals(row.get("status")) && (book == null ? Objects.equals(value, row.get(key))
                    : book == book(p, row.get("acc_no")))) {
                return row;
            }
        }
        return null;
    }

    /** An item by accession number or id, with its circulation and the borrower's loan days and fine a day. */
    private JSONObject lookup(Map<String, String> p, String table, String key, String value, String days, String fine)
            throws JSONException {
        Map<String, String> item = table.equals("book") ? book(p, value) : null;
        for (Map<String, String> row : mine(table, p)) {
            item = table.equals("periodical") && Objects.equals(value, row.get("id")) ? row : item;
        }
        if (item == null) {
            return ApiServer.error("No " + table + " found");
        }
        Map<String, String> out = open(p, key, value);
        Map<String, String> member = out == null ? member(p.get("id"), p) : server.find("member", "id", out.get("member_id"));
        Map<String, String> type = member == null ? null : server.find("member_type", "libid", p.get("libid"),
                "member_type", member.get("member_type"));
        return ApiServer.ok().put("book_status", out == null ? "" : "issued").put("title", item.get("title"))
                .put("pexpiry_date", item.getOrDefault("expiry_date", ""))
                .put("member_id", out == null ? "" : member.get("special_no"))
                .put("member_name", out == null ? "" : out.get("member_name"))
                .put("issue_date", out == null ? "" : out.get("issue_date"))
                .put("reissue_date", out == null ? "" : out.getOrDefault("reissue_date", ""))
                .put("due_time", type == null ? "" : type.get(days)).put("per_day", type == null ? "" : type.get(fine));
    }

    private JSONObject issue(Map<String, String> p) throws JSONException {
        Map<String, String> member = member(p.get("member_id"), p);
        if (member == null) {
            return ApiServer.error("No member found");
        }
        boolean book = p.containsKey("acc_no");
        server.add("issue", "libid", p.get("libid"), "org_id", p.get("org_id"), "type", book ? "book" : "periodical",
                "acc_no", p.getOrDefault("acc_no", ""), "book_title", p.getOrDefault("book_title", ""),
                "periodical_id", p.getOrDefault("periodical_id", ""), "title", p.getOrDefault("title", ""),
                "periodical_date", p.getOrDefault("exp_date", ""), "member_id", member.get("id"),
                "member_name", member.get("applicant_name"), "issue_date", p.get("issue_date"), "due_date", p.get("due_date"),
                "status", "issued", "action_type", "issue", "log_by", p.get("log_by"));
        return ApiServer.ok().put("msg", (book ? "Book" : "Periodical") + " issued successfully");
    }

    /** Reissue or return: changes the item's open circulation. */
    private JSONObject close(Map<String, String> p, String action, String... keyValues) throws JSONException {
        boolean book = p.containsKey("acc_no");
        Map<String, String> row = open(p, book ? "acc_no" : "periodical_id", p.get(book ? "acc_no" : "periodical_id"));
        if (row == null) {
            return ApiServer.error("No such item is issued");
        }
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        row.put("action_type", action);
        return ApiServer.ok().put("msg", (book ? "Book " : "Periodical ") + action + " done");
    }

    /** A circulation as the lists read it: the member by the number the app shows. */
    private JSONObject circulation(Map<String, String> row) throws JSONException {
        Map<String, String> member = server.find("member", "id", row.get("member_id"));
        return ApiServer.object(row, CIRCULATION).put("member_id", member == null ? "" : member.get("special_no"));
    }

    /** Issued items of a kind, or only those past their due date and not returned. */
    private JSONArray list(String kind, boolean due, Map<String, String> p) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> row : mine("issue", p)) {
            if (kind.equals(row.get("type")) && (!due || "issued".equals(row.get("status"))
                    && row.get("due_date").compareTo(LocalDate.now().toString()) < 0)) {
                a.put(circulation(row));
            }
        }
        return a;
    }

    /** An item's or a member's circulations; no answer the app can read when there are none. */
    private Object records(Map<String, String> p, String key, String value) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> row : mine("issue", p)) {
            if (Objects.equals(value, row.get(key))) {
                a.put(circulation(row));
            }
        }
        return a.length() == 0 ? ApiServer.error("No record found") : a;
    }

    /** Books or periodicals with an id from from_id to to_id (where given) and one of a key's values (where given), 20 a page. */
    private JSONArray report(String table, String[] keys, Map<String, String> p, String key, String... values) throws JSONException {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : mine(table, p)) {
            double id = ApiServer.number(row.get("id"));
            if ((p.get("from_id") == null || id >= ApiServer.number(p.get("from_id")) && id <= ApiServer.number(p.get("to_id")))
                    && (key == null || Arrays.asList(values).contains(row.get(key)))) {
                found.add(row);
            }
        }
        JSONArray a = new JSONArray();
        for (Map<String, String> row : ApiServer.page(found, p.get("page"), 20)) {
            JSONObject o = ApiServer.object(row, keys).put("trash", row.containsKey("trash") ? row.get("trash") : JSONObject.NULL);
            // a book's number as the app shows it: its category's alias before it
            a.put(table.equals("book") ? o.put("book_category", BooksApi.alias(server, row)) : o);
        }
        return a;
    }
}
