// Stand-in for the PHP API's member side: a member's circulations and fines, book requests and the
// member's profile (its All Books and search are BooksApi's). Answers are computed from the
// stand-in's rows: member, issue (a circulation) and requestbook.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MemberSideApi implements ApiServer.Area {

    private final ApiServer server;

    MemberSideApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String type = p.get("type") == null ? "" : p.get("type");
        switch (name + "?" + type) {
            case "view_master.php?current_due":
                return circulations(p, "issued");
            case "view_master.php?current_return":
                return circulations(p, "returned");
            case "view_master.php?member_history":
                return circulations(p, null);
            case "view_master.php?memall_fine":
                return fines(p, "fine");
            case "view_master.php?mem_fine":
                return fines(p, "fine_paid");
            case "add_master.php?requestbook":
                return request(p);
            case "update_master.php?memprofile_update":
                return updateProfile(p);
            default:
                return null;
        }
    }

    /** The member the app names by its membership number (member_id, mem_id or edit), in its branch where sent. */
    private Map<String, String> member(String specialNo, String orgId) {
        for (Map<String, String> member : server.select("member", "special_no", specialNo)) {
            if (orgId == null || orgId.isEmpty() || orgId.equals(member.get("lib_id"))) {
                return member;
            }
        }
        return null;
    }

    /** The member's circulations, with the given status or all; newest first. */
    private List<Map<String, String>> issues(Map<String, String> p, String status) {
        Map<String, String> member = member(p.get("member_id"), p.get("org_id"));
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> issue : member == null ? found : server.select("issue", "member_id", member.get("id"))) {
            if (member.get("libid").equals(issue.get("libid")) && (status == null || status.equals(issue.get("status")))) {
                found.add(0, issue);
            }
        }
        return found;
    }

    private JSONArray circulations(Map<String, String> p, String status) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> issue : issues(p, status)) {
            JSONObject o = ApiServer.object(issue, "id", "book_title", "acc_no", "issue_date", "reissue_date", "due_date",
                    "submit_date").put("action_type", issue.get("status"));
            // a periodical's circulation keeps its title under "title"
            a.put("periodical".equals(issue.get("type")) ? o.put("book_title", issue.get("title")) : o);
        }
        return a;
    }

    /** The member's circulations that carry an amount under the key: fines charged, or fines paid. */
    private JSONArray fines(Map<String, String> p, String key) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> issue : issues(p, null)) {
            double fine = ApiServer.number(issue.get("fine")), paid = ApiServer.number(issue.get("fine_paid"));
            if (ApiServer.number(issue.get(key)) > 0) {
                a.put(ApiServer.object(issue, "id", "payment_method")
                        .put("entry_date", issue.get("submit_date") == null ? "" : issue.get("submit_date"))
                        .put("invoice_no", issue.get("invoice_no") == null ? issue.get("id") : issue.get("invoice_no"))
                        .put("amount", ApiServer.money("fine".equals(key) ? fine : paid))
                        .put("paid_amount", ApiServer.money(paid)).put("due_amount", ApiServer.money(fine - paid)));
            }
        }
        return a;
    }

    private JSONObject request(Map<String, String> p) throws JSONException {
        Map<String, String> member = member(p.get("mem_id"), null);
        if (member == null) {
            return ApiServer.error("Member not found");
        }
        server.add("requestbook", "libid", member.get("libid"), "member_id", member.get("id"), "mem_id", p.get("mem_id"),
                "book_id", p.get("book_id"), "book_acc", p.get("book_acc"), "date", p.get("date"), "status", "requested");
        return ApiServer.ok().put("msg", "Book requested successfully");
    }

    /** Saves the member's non-empty details; the app sends the password alone to change it. */
    private JSONObject updateProfile(Map<String, String> p) throws JSONException {
        Map<String, String> member = member(p.get("edit"), null);
        if (member == null) {
            return ApiServer.error("Member not found");
        }
        for (String key : new String[]{"applicant_name", "mobile_number", "email", "password"}) {
            if (p.get(key) != null && !p.get(key).isEmpty()) {
                member.put(key, p.get(key));
            }
        }
        return ApiServer.ok().put("msg", p.get("password") == null || p.get("password").isEmpty()
                ? "Profile updated successfully" : "Password changed successfully");
    }
}
