// Stand-in for the PHP API's members area: the member lists, search, add, update, block, unblock and
// delete; part payments (stored as AddPayment sends them, which AccountsApi lists under their invoice);
// SMS templates and sent messages.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MembersApi implements ApiServer.Area {

    /** The rows a member list answers with, under the names the app reads. */
    private static final String[] MEMBER = {"id", "reg_no", "special_no", "fee_refundable", "fee_non_refundable",
            "receipt_no", "session", "dob", "date", "applicant_name", "gender", "fathers_name", "category",
            "class_branch", "address", "mobile_number", "phone", "email", "total_last", "profile_pic", "library_no",
            "membership_type", "type", "member_sdate", "member_edate", "member_fees", "password", "roll_no", "batch",
            "trash", "lib_id", "lib_prefix"};
    private static final int PAGE = 20;

    private final ApiServer server;

    MembersApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String call = name + "?" + p.get("type");
        switch (call) {
            case "view_master.php?member":
                return page(members(p, "0", null), p);
            case "view_master.php?block_member":
                return page(members(p, "1", null), p);
            case "search_master.php?member":
                List<Map<String, String>> found = members(p, null, p.get("keyword").toLowerCase());
                return found.isEmpty() ? ApiServer.error("No member found") : page(found, p);
            case "add_master.php?member":
                if (server.find("member", "libid", p.get("libid"), "special_no", p.get("special_no")) != null) {
                    return ApiServer.error("Membership No. " + p.get("special_no") + " already exists");
                }
                Map<String, String> member = server.add("member");
                member.putAll(member(p));
                member.put("password", p.get("mobile_number"));
                return ApiServer.ok().put("msg", "Member Added Successfully");
            case "update_master.php?update_member":
                return change(p.get("edit"), p.get("libid"), member(p), "Member Updated Successfully");
            case "delete_master.php?block_member":
                return change(p.get("id"), p.get("libid"), Map.of("trash", "1"), "Member Blocked");
            case "delete_master.php?member_unblock":
                return change(p.get("unblock"), p.get("libid"), Map.of("trash", "0"), "Member Unblocked");
            case "delete_master.php?member":
                return server.rows("member").remove(server.find("member", "id", p.get("delete"), "libid", p.get("libid")))
                        ? ApiServer.ok().put("msg", "Member Deleted") : ApiServer.error("Member not found");
            case "add_master.php?part_payment":
                store("payment", p);
                return ApiServer.ok().put("msg", "Payment added");
            case "view_master.php?msg_template":
                return ApiServer.array(server.select("msg_template", "libid", p.get("libid")), "id", "type", "content");
            case "add_master.php?send_msg":
                Map<String, String> sms = store("sms", p);
                sms.put("lib_id", p.get("org_id"));
                sms.put("date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return ApiServer.ok().put("msg", sms.get("id"));
            default:
                return null;
        }
    }

    /** Adds a row holding the parameters the app sent. */
    private Map<String, String> store(String table, Map<String, String> p) {
        Map<String, String> row = server.add(table);
        row.putAll(p);
        row.remove("type");
        return row;
    }

    /**
     * The member as the app sends it, also under the contract's names: member_type, lib_id, and the
     * membership number as the sign-in name (an added member's password is the mobile number).
     */
    private static Map<String, String> member(Map<String, String> p) {
        Map<String, String> row = new HashMap<>(p);
        row.remove("edit");
        row.remove("type");
        row.put("member_type", p.get("m_type"));
        row.put("lib_id", p.get("org_id"));
        row.put("username", p.get("special_no"));
        return row;
    }

    private JSONObject change(String id, String libid, Map<String, String> values, String message) throws JSONException {
        Map<String, String> member = server.find("member", "id", id, "libid", libid);
        if (member == null) {
            return ApiServer.error("Member not found");
        }
        member.putAll(values);
        return ApiServer.ok().put("msg", message);
    }

    /**
     * The library's members (of the chosen library, or of those listed after org_id=all), blocked
     * ("1") or not, or those whose name or membership number holds the keyword.
     */
    private List<Map<String, String>> members(Map<String, String> p, String trash, String keyword) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> m : server.ofBranch("member", p)) {
            boolean state = trash == null || trash.equals(m.getOrDefault("trash", "0"));
            boolean match = keyword == null || (m.get("applicant_name") + " " + m.get("special_no")).toLowerCase().contains(keyword);
            if (state && match) {
                found.add(m);
            }
        }
        return found;
    }

    /** One page of 20 members; the member's type under "type" and its library id also under "lib_prefix". */
    private static JSONArray page(List<Map<String, String>> members, Map<String, String> p) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> m : ApiServer.page(members, p.get("page"), PAGE)) {
            a.put(ApiServer.object(m, MEMBER).put("type", m.getOrDefault("member_type", ""))
                    .put("lib_prefix", m.getOrDefault("lib_id", "")).put("trash", m.getOrDefault("trash", "0")));
        }
        return a;
    }
}
