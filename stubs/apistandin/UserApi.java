// Stand-in for the PHP API's libraries (organization.php, countries.php), roles (role.php,
// permission.php), users (the "user" type of view/add/update/delete_master.php, allot_libid.php for
// the "admin" table) and audit trail (audit_trail.php, from the "audit" rows ApiServer records).
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class UserApi implements ApiServer.Area {

    /** The permissions a role or user may hold, in groups: a head, then the child permissions under it. */
    static final String[] GROUPS;
    static {
        List<String> groups = new ArrayList<>(List.of("Home:home", "Organization Details:org_details,add_org_details",
                "Audit Trail:user_log", "Members:membership,add_member,edit_member,delete_member,mem_sms,print_id_card",
                "Circulation:circulation,manage_books_circulation", "Expense:edit_exp,del_exp",
                "Reports:book_reports,book_h_history,mem_h_history"));
        for (String master : ("Member Type:member_type,Book Category:book_cate,Area:area,Shelf:shelf,Book Rack:rack,"
                + "Session:session,Department:department,Subject:subject,Role:role,User:user,Vendor:vendor,"
                + "Periodical:periodical,Books:books").split(",")) {
            String code = master.substring(master.indexOf(':') + 1);
            groups.add(master.replace(":", ":manage_") + ",add_" + code + ",edit_" + code + ",delete_" + code);
        }
        GROUPS = groups.toArray(new String[0]);
    }

    static final String[] ORGANIZATION = {"id", "app_id", "name", "address", "address2", "city", "state", "email", "phone",
            "country", "website", "gst_no", "logo", "m_prefix", "owner_contact", "auto_msg", "sync_bio", "machin_ip",
            "server_ip", "language", "org_count", "autosms_duet", "auto_smsisuue", "auto_smsreturn", "auto_smsdue",
            "autosms_birthday"};
    static final String[] USER = {"id", "name", "phone_no", "account_type", "username", "address", "dob", "gender",
            "exprience", "description", "op_type", "permission", "email", "logo", "lib_id", "lib_names", "id1", "id2", "id3"};

    private final ApiServer server;

    UserApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String type = p.getOrDefault("type", "");
        switch (name) {
            case "organization.php":
                return organization(type, p);
            case "countries.php":
                JSONArray countries = new JSONArray();
                for (Map<String, String> country : server.rows("country")) {
                    countries.put(new JSONObject().put("id", country.get("id")).put("name", country.get("nicename")));
                }
                return countries;
            case "role.php":
                return role(type, p);
            case "permission.php":
                return permissions();
            case "audit_trail.php":
                return audit(p);
            case "allot_libid.php":
                return "admin".equals(p.get("table_name")) ? allot(p) : null;
            default:
                return "user".equals(type) && name.endsWith("_master.php") ? user(name, p) : null;
        }
    }

    /** The library's branches: all, those of org_ids (id=all) or the one of id; add and edit. */
    private Object organization(String type, Map<String, String> p) throws JSONException {
        List<Map<String, String>> branches = server.select("organization", "libid", p.get("libid"));
        if (type.equals("view")) {
            List<Map<String, String>> shown = new ArrayList<>();
            for (Map<String, String> branch : branches) {
                String id = p.getOrDefault("id", branch.get("id"));
                if (id.equals(branch.get("id")) || id.equals("all") && p.getOrDefault("org_ids", "").contains("," + branch.get("id") + ",")) {
                    shown.add(branch);
                }
            }
            JSONArray a = ApiServer.array(shown, ORGANIZATION);
            for (int i = 0; i < a.length(); i++) {
                a.getJSONObject(i).put("org_count", String.valueOf(branches.size()));
            }
            return a;
        }
        Map<String, String> branch = type.equals("add") ? server.add("organization")
                : server.find("organization", "id", p.get("edit"), "libid", p.get("libid"));
        if (branch == null) {
            return ApiServer.error("Library not found");
        }
        save(branch, p);
        return ApiServer.ok().put("msg", type.equals("add") ? "Library added successfully" : "Library updated successfully");
    }

    /** Keeps the request's values in the row, leaving out the marker keys; a picture is kept as a file name. */
    private static void save(Map<String, String> row, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!List.of("type", "edit", "log_by", "org_count").contains(e.getKey())) {
                row.put(e.getKey(), e.getKey().equals("logo") ? e.getValue().equals("blank") ? "" : row.get("id") + ".png" : e.getValue());
            }
        }
    }

    private Object role(String type, Map<String, String> p) throws JSONException {
        if (type.equals("view")) {
            return ApiServer.array(server.select("role", "libid", p.get("libid")), "id", "name", "permission");
        }
        Map<String, String> role = type.equals("add") ? server.add("role")
                : server.find("role", "id", p.get("id"), "libid", p.get("libid"));
        if (role == null) {
            return ApiServer.error("Role not found");
        }
        if (type.equals("delete")) {
            server.rows("role").remove(role);
            return ApiServer.ok().put("msg", "Role deleted");
        }
        save(role, p);
        return ApiServer.ok().put("msg", type.equals("add") ? "Role added successfully" : "Role updated successfully");
    }

    private JSONArray permissions() throws JSONException {
        JSONArray heads = new JSONArray();
        for (String group : GROUPS) {
            String[] codes = group.substring(group.indexOf(':') + 1).split(",");
            JSONArray children = new JSONArray();
            for (int i = 1; i < codes.length; i++) {
                children.put(new JSONObject().put("child", codes[i]).put("c_per", codes[i]).put("subchild_permissions", ""));
            }
            heads.put(new JSONObject().put("parent", group.substring(0, group.indexOf(':'))).put("p_per", codes[0])
                    .put("count_c_per", String.valueOf(children.length())).put("child_permissions", children));
        }
        return heads;
    }

    /** The library's users: those allotted to org_id (or to any of org_ids), the unallotted ones (recent_added), or all. */
    private Object user(String name, Map<String, String> p) throws JSONException {
        List<Map<String, String>> users = p.containsKey("libid") ? server.select("user", "libid", p.get("libid")) : server.rows("user");
        if (name.equals("view_master.php")) {
            List<Map<String, String>> shown = new ArrayList<>();
            String org = p.get("org_id");
            for (Map<String, String> user : users) {
                String libs = user.getOrDefault("lib_id", "");
                boolean allotted = false;
                for (String id : (org == null ? "" : org.equals("all") ? p.getOrDefault("org_ids", "") : org).split(",")) {
                    allotted |= !id.isEmpty() && libs.contains("," + id + ",");
                }
                if (p.containsKey("recent_added") ? !libs.matches(".*\\d.*") : org == null || allotted) {
                    shown.add(user);
                }
            }
            return ApiServer.array(shown, USER);
        }
        Map<String, String> user = server.find("user", "id", p.getOrDefault("edit", p.get("delete")), "libid", p.get("libid"));
        if (name.equals("delete_master.php")) {
            if (user == null) {
                return ApiServer.error("User not found");
            }
            server.rows("user").remove(user);
            return ApiServer.ok().put("msg", "User deleted");
        }
        Map<String, String> same = server.find("user", "username", p.get("username"), "libid", p.get("libid"));
        if (same != null && same != user) {
            return ApiServer.error("Username already exists");
        }
        if (name.equals("add_master.php")) {
            user = server.add("user");
        } else if (user == null) {
            return ApiServer.error("User not found");
        } else if (p.getOrDefault("password", "").isEmpty()) {
            p.remove("password");
        }
        save(user, p);
        if ("allpermissions".equals(p.get("permission"))) {
            user.put("permission", "," + String.join(",", allPermissions()) + ",");
        }
        return ApiServer.ok().put("msg", name.equals("add_master.php") ? "User added successfully" : "User updated successfully");
    }

    private static List<String> allPermissions() {
        List<String> codes = new ArrayList<>();
        for (String group : GROUPS) {
            Collections.addAll(codes, group.substring(group.indexOf(':') + 1).split(","));
        }
        return codes;
    }

    /** Records the libraries a user may work in: their ids and names, each between commas. */
    private JSONObject allot(Map<String, String> p) throws JSONException {
        Map<String, String> user = server.find("user", "id", p.get("id"), "libid", p.get("libid"));
        if (user == null) {
            return ApiServer.error("User not found");
        }
        StringBuilder names = new StringBuilder(",");
        for (String id : p.get("lib_id").split(",")) {
            Map<String, String> branch = server.find("organization", "id", id, "libid", p.get("libid"));
            if (branch != null) {
                names.append(branch.getOrDefault("name", branch.get("address"))).append(',');
            }
        }
        user.put("lib_id", p.get("lib_id"));
        user.put("lib_names", names.toString());
        return ApiServer.ok().put("msg", "Library allotted successfully");
    }

    /** A user's actions, newest first, 50 a page, on one day (date) or between two (date1, date2). */
    private JSONArray audit(Map<String, String> p) throws JSONException {
        List<Map<String, String>> shown = new ArrayList<>();
        for (Map<String, String> entry : server.select("audit", "log_by", p.get("user_id"))) {
            String date = entry.get("date");
            if ((!p.containsKey("date") || date.equals(p.get("date")))
                    && (!p.containsKey("date1") || date.compareTo(p.get("date1")) >= 0 && date.compareTo(p.get("date2")) <= 0)) {
                shown.add(0, entry);
            }
        }
        return ApiServer.array(ApiServer.page(shown, p.get("page"), 50),
                "id", "page_name", "activity", "date", "time", "logs");
    }
}
