// Stand-in for the PHP API's masters: book racks, areas, shelves, book categories, departments,
// vendors, subjects, sessions and member types. view_master, add_master, update_master and
// delete_master by the app's type names, and allot_libid, all answered from the rows it holds.
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MastersApi implements ApiServer.Area {

    /** The type names the app sends (they differ per action) and the table each one means. */
    private static final Map<String, String> TABLES = new HashMap<>();
    /** Each table's fields that the app sends and reads; the first is its name. */
    private static final Map<String, String[]> FIELDS = new HashMap<>();

    static {
        String[][] types = {{"book_rack", "book_rack"}, {"area", "area"}, {"shelf", "shelf"}, {"add_shelf", "shelf"},
                {"book_category", "book_category"}, {"department", "department"}, {"book_department", "department"},
                {"vendor", "vendor"}, {"libsubject", "subject"}, {"subject", "subject"}, {"session", "session"},
                {"member_type", "member_type"}};
        for (String[] type : types) {
            TABLES.put(type[0], type[1]);
        }
        FIELDS.put("book_rack", new String[]{"book_rack"});
        FIELDS.put("area", new String[]{"area"});
        FIELDS.put("shelf", new String[]{"bookshelf"});
        FIELDS.put("book_category", new String[]{"book_category", "book_alias"});
        FIELDS.put("department", new String[]{"department"});
        FIELDS.put("vendor", new String[]{"name", "mobile_no", "address", "tin_no"});
        FIELDS.put("subject", new String[]{"libsubject"});
        FIELDS.put("session", new String[]{"from", "to"});
        FIELDS.put("member_type", new String[]{"member_type", "max_bookcons", "max_perocons", "bookdue_time",
                "book_fine", "pduetime", "periodicals_fine"});
    }

    private final ApiServer server;

    MastersApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String table = TABLES.get(name.equals("allot_libid.php") ? p.get("table_name") : p.get("type"));
        if (table == null) {
            return null;
        }
        switch (name) {
            case "view_master.php":
                return view(table, p);
            case "add_master.php":
                put(server.add(table), p);
                return ApiServer.ok().put("msg", "Added Successfully");
            case "update_master.php":
            case "delete_master.php":
            case "allot_libid.php":
                return change(name, table, p);
            default:
                return null;
        }
    }

    /**
     * The library's rows: with org_id, those allotted to that library (org_id=all: to one of
     * org_ids) or to none yet; with recent_added, all of them, newest first. None is an error, which
     * the screens read as "No ... Found".
     */
    private Object view(String table, Map<String, String> p) throws JSONException {
        List<Map<String, String>> rows = new ArrayList<>(server.ofBranch(table, p));
        if (p.containsKey("recent_added")) {
            Collections.reverse(rows);
        }
        JSONArray a = new JSONArray();
        for (Map<String, String> row : rows) {
            String libIds = row.get("lib_id") == null ? "" : row.get("lib_id");
            JSONObject o = ApiServer.object(row, FIELDS.get(table)).put("id", row.get("id"))
                    .put("lib_id", libIds).put("lib_names", names(libIds, p.get("libid")));
            if (table.equals("book_category")) {
                // The dashboard's tiles: one for each category; Book Report reads the count of its books not out.
                int available = 0;
                for (Map<String, String> book : server.select("book", "libid", p.get("libid"))) {
                    available += BooksApi.alias(server, book).equals(row.get("book_alias")) && !BooksApi.issued(server, book) ? 1 : 0;
                }
                o.put("draderia_id", row.get("book_category")).put("draderia_name", row.get("book_category"))
                        .put("draderia_count", "book").put("book_count", String.valueOf(available));
            }
            a.put(o);
        }
        return a.length() == 0 ? ApiServer.error("No data found") : a;
    }

    /** Edit (by "edit"), delete (by "delete") or allot (by "id") one of the library's rows, by its id or name. */
    private JSONObject change(String name, String table, Map<String, String> p) throws JSONException {
        String key = p.get(name.equals("update_master.php") ? "edit" : name.equals("delete_master.php") ? "delete" : "id");
        for (Map<String, String> row : server.select(table, "libid", p.get("libid"))) {
            if (key != null && (key.equals(row.get("id")) || key.equals(row.get(FIELDS.get(table)[0])))) {
                if (name.equals("delete_master.php")) {
                    server.rows(table).remove(row);
                    return ApiServer.ok().put("msg", "Deleted Successfully");
                }
                if (name.equals("allot_libid.php")) {
                    row.put("lib_id", p.get("lib_id"));
                    return ApiServer.ok().put("msg", "Allotted Successfully");
                }
                put(row, p);
                row.remove("edit");
                return ApiServer.ok().put("msg", "Updated Successfully");
            }
        }
        return ApiServer.error("Record not found");
    }

    /** The sent parameters, kept in the row under their own names. */
    private static void put(Map<String, String> row, Map<String, String> p) {
        row.putAll(p);
        row.remove("type");
    }

    /** The names of the allotted libraries (",3,7,"), as the lists show them. */
    private String names(String libIds, String libid) {
        List<String> names = new ArrayList<>();
        for (String id : libIds.split(",")) {
            Map<String, String> library = server.find("organization", "id", id, "libid", libid);
            if (library != null) {
                names.add(library.getOrDefault("name", library.get("address")));
            }
        }
        return String.join(", ", names);
    }
}
