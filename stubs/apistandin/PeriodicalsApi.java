// Stand-in for the PHP API's periodicals: add, edit, the All / Block / Void lists, search, and block,
// unblock, void (delete) and restore. A periodical's "trash" is empty while it is in use (sent as
// null), "1" when voided and "2" when blocked.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PeriodicalsApi implements ApiServer.Area {
    private static final String[] FIELDS = {"title", "period", "vendor", "subscription_no", "subscription_date",
            "expiry_date", "publisher_and_place", "vol_no", "amount", "remarks", "topics"};
    private final ApiServer server;

    PeriodicalsApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        switch (name + "?" + p.get("type")) {
            case "add_master.php?periodicals":
                return save(server.add("periodical", "libid", p.get("libid"), "org_id", p.get("org_id"), "trash", ""), p, "added");
            case "update_master.php?periodical":
                return save(server.find("periodical", "id", p.get("edit"), "libid", p.get("libid")), p, "updated");
            case "view_master.php?periodicals":
                return list(p, "", null);
            case "view_master.php?block_periodicals":
                return list(p, "2", null);
            case "view_master.php?void_periodicals":
                return list(p, "1", null);
            case "search_master.php?periodicals":
                return list(p, null, p.get("keyword").toLowerCase());
            case "delete_master.php?block_periodicals":
                return state(p.get("block"), p, "2", "blocked");
            case "delete_master.php?unblock_periodicals":
                return state(p.get("unblock"), p, "", "unblocked");
            case "delete_master.php?periodicals":
                return state(p.get("delete"), p, "1", "deleted");
            case "delete_master.php?restore_periodicals":
                return state(p.get("restore"), p, "", "restored");
            default:
                return null;
        }
    }

    private JSONObject save(Map<String, String> row, Map<String, String> p, String done) throws JSONException {
        if (row == null) {
            return ApiServer.error("Periodical not found");
        }
        for (String field : FIELDS) {
            row.put(field, p.get(field));
        }
        row.put("price", p.get("amount"));
        return ApiServer.ok().put("msg", "Periodical " + done + " successfully");
    }

    /** The library's periodicals in one state, or (state null) those whose title or publisher holds the keyword. */
    private JSONArray list(Map<String, String> p, String trash, String keyword) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> row : server.ofBranch("periodical", p)) {
            String current = row.getOrDefault("trash", "");
            if (trash != null ? trash.equals(current)
                    : (row.get("title") + " " + row.get("publisher_and_place")).toLowerCase().contains(keyword)) {
                Map<String, String> vendor = server.find("vendor", "id", row.get("vendor"), "libid", row.get("libid"));
                a.put(ApiServer.object(row, FIELDS).put("id", row.get("id"))
                        .put("vendor_name", vendor == null ? "" : vendor.get("name"))
                        .put("trash", current.isEmpty() ? JSONObject.NULL : current)
                        .put("lib_id", row.get("libid")).put("lib_prefix", row.get("libid")));
            }
        }
        return a;
    }

    private JSONObject state(String id, Map<String, String> p, String trash, String done) throws JSONException {
        // the Periodical Report sends the id alone, the Periodical Management screen also its libid
        Map<String, String> row = p.containsKey("libid") ? server.find("periodical", "id", id, "libid", p.get("libid"))
                : server.find("periodical", "id", id);
        if (row == null) {
            return ApiServer.error("Periodical not found");
        }
        row.put("trash", trash);
        return ApiServer.ok().put("msg", "Periodical " + done + " successfully");
    }
}
