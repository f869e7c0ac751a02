// Stand-in for the library's PHP API, which can't be had here: the central API (version, countries,
// library lookup, registration requests) and each library's own API, played by one small in-memory
// HTTP server on loopback. Its library lookup answers with its own address. Each endpoint answers
// with the fields the app reads, computed from the rows it holds.
package apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class ApiServer {

    private static ApiServer shared;

    private final HttpServer http;
    /** The address the app is pointed at, e.g. http://127.0.0.1:40123 */
    public final String url;
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private int nextId = 1;
    /** Each area's endpoints, in classes of their own; asked in turn for what this class doesn't serve. */
    private final List<Area> areas = new ArrayList<>();

    /** An area's endpoints: the answer to a call by its file name and parameters, or null where it serves none. */
    interface Area {
        Object answer(String name, Map<String, String> p) throws JSONException;
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        // the areas' endpoint classes, one line each
        areas.add(new PeriodicalsApi(this));
        areas.add(new AccountsApi(this));
        areas.add(new DashboardApi(this));
        areas.add(new MembersApi(this));
        areas.add(new BooksApi(this));
        areas.add(new UserApi(this));
        areas.add(new CirculationApi(this));
        areas.add(new MastersApi(this));
        areas.add(new MemberSideApi(this));
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The one server of this class loader, started on first use; the app's setting points at it. */
    public static synchronized ApiServer get() throws IOException {
        if (shared == null) {
            shared = new ApiServer();
        }
        System.setProperty("glibrary.server", shared.url);
        return shared;
    }

    /** Forgets every row. */
    public synchronized void clear() {
        tables.clear();
    }

    /** Stores a row (key, value, key, value...) in a table and gives it an id unless it has one. */
    public synchronized Map<String, String> add(String table, String... keyValues) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextId++));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        rows(table).add(row);
        return row;
    }

    public synchronized List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    Map<String, String> find(String table, String... keyValues) {
        for (Map<String, String> row : rows(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                match &= keyValues[i + 1] != null && keyValues[i + 1].equals(row.get(keyValues[i]));
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    List<Map<String, String>> select(String table, String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows(table)) {
            if (value != null && value.equals(row.get(key))) {
                found.add(row);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        byte[] sent = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parts(sent, type.substring(type.indexOf("boundary=") + 9), p);
        } else {
            parse(new String(sent, StandardCharsets.UTF_8), p);
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Object answer;
        synchronized (this) {
            try {
                answer = answer(name, p);
                audit(name, p, answer);
            } catch (JSONException e) {
                answer = null;
            }
        }
        byte[] body = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (answer instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String name, Map<String, String> p) throws JSONException {
        Object answer = served(name, p);
        for (int i = 0; answer == null && i < areas.size(); i++) {
            answer = areas.get(i).answer(name, p);
        }
        return answer;
    }

    private Object served(String name, Map<String, String> p) throws JSONException {
        switch (name) {
            case "version.php":
                return version();
            case "country.php":
                return array(rows("country"), "nicename", "phonecode");
            case "search_lib.php":
                return searchLibrary(p.get("keyword"));
            case "add_rcb.php":
                add("request", "mobile_code", p.get("mobile_code"), "mobile", p.get("request_mobile"),
                        "name", p.get("request_name"), "email", p.get("request_email"),
                        "message", p.get("request_message"), "type", p.get("type"));
                return ok().put("msg", "Thank you " + p.get("request_name") + ", we will contact you soon.");
            case "login.php":
                return login(p);
            case "user_permission.php":
                return permission(p);
            case "view_master.php":
                return master(p);
            case "mem_dashboard.php":
                return memberDashboard(p);
            case "details":
                return storePage();
            default:
                return null;
        }
    }

    /** Records an action that a user (log_by) asked for, as the PHP API does, unless it failed. */
    private void audit(String name, Map<String, String> p, Object answer) {
        if (p.get("log_by") == null || answer == null || answer.toString().contains("\"error\":\"true\"")) {
            return;
        }
        String file = name.replace(".php", "");
        boolean master = file.endsWith("_master");
        StringBuilder logs = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getValue().length() <= 40 && !List.of("libid", "log_by", "type", "password").contains(e.getKey())) {
                logs.append(e.getKey()).append(": ").append(e.getValue()).append("  ");
            }
        }
        LocalDateTime now = LocalDateTime.now();
        add("audit", "libid", p.get("libid"), "log_by", p.get("log_by"), "page_name", master ? p.get("type") : file,
                "activity", master ? file.replace("_master", "") : p.getOrDefault("type", ""),
                "date", now.toLocalDate().toString(), "time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                "logs", logs.toString().trim());
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("error", "false");
    }

    static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", "true").put("msg", message).put("error_msg", message);
    }

    static JSONObject object(Map<String, String> row, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String key : keys) {
            o.put(key, row.get(key) == null ? "" : row.get(key));
        }
        return o;
    }

    static JSONArray array(List<Map<String, String>> rows, String... keys) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> row : rows) {
            a.put(object(row, keys));
        }
        return a;
    }

    private JSONObject version() throws JSONException {
        List<Map<String, String>> versions = rows("version");
        if (versions.isEmpty()) {
            return error("No version published");
        }
        return ok().put("version", versions.get(versions.size() - 1).get("version"))
                .put("content", versions.get(versions.size() - 1).get("content"))
                .put("mandatory", versions.get(versions.size() - 1).get("mandatory"));
    }

    /** The app's store page, with the published version where the dashboard's check reads it. */
    private String storePage() {
        List<Map<String, String>> versions = rows("version");
        String version = versions.isEmpty() ? "" : versions.get(versions.size() - 1).get("name");
        return "<html><body><div><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div>"
                + "<div class=\"hAyfc\"><span>Current Version</span><span><div><span>" + version
                + "</span></div></span></div></div></body></html>";
    }

    /** The central lookup: a library by its subscription id; it is served at this same address. */
    private JSONObject searchLibrary(String keyword) throws JSONException {
        Map<String, String> library = find("library", "subs_id", keyword);
        if (library == null) {
            return error("Library not found, please check your Library ID");
        }
        return object(library, "subs_id", "subs_status", "glib_name")
                .put("error", "false").put("api_url", url).put("glib_url", url).put("website_url", url);
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        String type = p.get("type");
        if (type == null || type.isEmpty()) {
            Map<String, String> user = find("user", "username", p.get("username"),
                    "password", p.get("password"), "libid", p.get("libid"));
            if (user == null) {
                return error("Invalid username or password");
            }
            return object(user, "id", "name", "phone_no", "email", "account_type", "permission", "lib_id", "lib_names")
                    .put("error", "false");
        }
        Map<String, String> member = find("member", "username", p.get("username"),
                "password", p.get("password"), "libid", p.get("libid"), "lib_id", p.get("org_id"));
        if (member == null && (p.get("org_id") == null || p.get("org_id").isEmpty())) {
            // no branch chosen (Remember me's sign-in): the library's member; the answer's lib_id names the branch
            member = find("member", "username", p.get("username"), "password", p.get("password"), "libid", p.get("libid"));
        }
        if (member == null) {
            return error("Invalid username or password");
        }
        return object(member, "id", "special_no", "applicant_name", "email", "mobile_number", "lib_id")
                .put("error", "false");
    }

    private JSONObject permission(Map<String, String> p) throws JSONException {
        Map<String, String> user = find("user", "id", p.get("id"), "libid", p.get("libid"));
        Map<String, String> library = find("library", "subs_id", p.get("libid"));
        if (user == null || library == null) {
            return error("User not found");
        }
        return object(user, "name", "phone_no", "email", "account_type", "permission", "username", "lib_id", "lib_names")
                .put("error", "false").put("end_date", library.get("end_date"))
                .put("org_count", library.get("org_count"));
    }

    private Object master(Map<String, String> p) throws JSONException {
        String type = p.get("type") == null ? "" : p.get("type");
        switch (type) {
            case "dashboard":
                return BooksApi.stateCounts(dashboard(p), select("book", "libid", p.get("libid")));
            default:
                return null;
        }
    }

    /**
     * The admin dashboard's counts, from the library's members, books, periodicals, issues, expenses
     * and sent messages of the branch asked for; also the day's reminders (birthdays, anniversaries,
     * members with a book due today).
     */
    private JSONObject dashboard(Map<String, String> p) throws JSONException {
        String libid = p.get("libid"), today = java.time.LocalDate.now().toString();
        List<Map<String, String>> members = ofBranch("member", p);
        List<Map<String, String>> books = ofBranch("book", p);
        List<Map<String, String>> issues = ofBranch("issue", p);
        java.util.Set<String> dueToday = new java.util.HashSet<>();
        int dues = 0;
        double fine = 0, finePaid = 0;
        for (Map<String, String> issue : issues) {
            dues += "issued".equals(issue.get("status")) ? 1 : 0;
            if ("issued".equals(issue.get("status")) && today.equals(issue.get("due_date"))) {
                dueToday.add(issue.get("member_id"));
            }
            fine += number(issue.get("fine"));
            finePaid += number(issue.get("fine_paid"));
        }
        Map<String, String> library = find("library", "subs_id", libid);
        double credit = library == null ? 0 : number(library.get("total_sms"));
        double used = sum(ofBranch("sms", p), "no_of_msg");
        JSONObject o = ok().put("total member", String.valueOf(members.size()))
                .put("block member", String.valueOf(count(members, "trash", "1")))
                .put("total books", String.valueOf(books.size()))
                .put("books Expenses", money(sum(books, "price")))
                .put("Current Dues", String.valueOf(dues))
                .put("Total Periodicals", String.valueOf(ofBranch("periodical", p).size()))
                .put("Periodicals Expenses", money(sum(ofBranch("periodical", p), "price")))
                .put("Fine Amount", money(fine)).put("Fine Amount Collection", money(finePaid))
                .put("Fine Amount Due", money(fine - finePaid))
                .put("expense", money(sum(ofBranch("expense", p), "amount")))
                .put("total_sms", money(credit)).put("used_sms", money(used)).put("due_sms", money(credit - used))
                .put("birthdays", String.valueOf(onThisDay(members, "dob", today)))
                .put("anniversarys", String.valueOf(onThisDay(members, "anniversary", today)))
                .put("due_amount_reminder", String.valueOf(dueToday.size()));
        for (Map<String, String> category : select("book_category", "libid", libid)) {
            o.put(category.get("book_category"), String.valueOf(count(books, "book_category", category.get("book_alias"))
                    + count(books, "book_category", category.get("book_category"))));
        }
        for (Map<String, String> memberType : select("member_type", "libid", libid)) {
            o.put(memberType.get("member_type"), String.valueOf(count(members, "member_type", memberType.get("member_type"))));
        }
        return o;
    }

    /**
     * The library's rows of a table that belong to the branch org_id names (org_id "all": one of the
     * branches listed in org_ids, or any where none are listed); a row keeps its branch in org_id, a
     * member in lib_id, a master row the branches allotted to it in lib_id (",3,7,"), and a row of
     * no branch belongs to each.
     */
    List<Map<String, String>> ofBranch(String table, Map<String, String> p) {
        String org = p.get("org_id");
        String orgs = "all".equals(org) ? p.get("org_ids") : "," + org + ",";
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : select(table, "libid", p.get("libid"))) {
            String branch = row.containsKey("org_id") ? row.get("org_id") : row.get("lib_id");
            if (org == null || org.isEmpty() || branch == null || orgs == null || branch.replace(",", "").isEmpty()
                    || java.util.Arrays.stream(branch.split(",")).anyMatch(id -> !id.isEmpty() && orgs.contains("," + id + ","))) {
                found.add(row);
            }
        }
        return found;
    }

    /** How many rows have a date (yyyy-MM-dd) under the key whose month and day are today's. */
    private static int onThisDay(List<Map<String, String>> rows, String key, String today) {
        int n = 0;
        for (Map<String, String> row : rows) {
            n += row.get(key) != null && row.get(key).endsWith(today.substring(4)) ? 1 : 0;
        }
        return n;
    }

    /** The member home's counts, from the member's issues. */
    private JSONObject memberDashboard(Map<String, String> p) throws JSONException {
        Map<String, String> member = find("member", "special_no", p.get("member_id"), "libid", p.get("libid"));
        if (member == null) {
            return error("Member not found");
        }
        List<Map<String, String>> issues = select("issue", "member_id", member.get("id"));
        int returned = count(issues, "status", "returned");
        double fine = sum(issues, "fine"), paid = sum(issues, "fine_paid");
        return ok().put("Total_Issue_Books", String.valueOf(issues.size()))
                .put("Total_Return_Books", String.valueOf(returned))
                .put("Total_Due_Books", String.valueOf(issues.size() - returned))
                .put("Fine_Amount", money(fine)).put("Fine_Amount_Collection", money(paid))
                .put("Fine_Amount_Due", money(fine - paid))
                .put("Total_Books", String.valueOf(select("book", "libid", p.get("libid")).size()));
    }

    /** The page (from 1; "page" missing or below 1 is the first) of so many rows. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, String page, int size) {
        int from = (Math.max(1, (int) number(page)) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    static int count(List<Map<String, String>> rows, String key, String value) {
        int n = 0;
        for (Map<String, String> row : rows) {
            n += value != null && value.equals(row.get(key)) ? 1 : 0;
        }
        return n;
    }

    static double sum(List<Map<String, String>> rows, String key) {
        double total = 0;
        for (Map<String, String> row : rows) {
            total += number(row.get(key));
        }
        return total;
    }

    static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * A multipart body's parts, each after a boundary line up to the closing one: a text part by its
     * name, a file part as its file's own name without its folders.
     */
    private static void parts(byte[] body, String boundary, Map<String, String> into) {
        Pattern disposition = Pattern.compile("name=\"([^\"]*)\"(?:;\\s*filename=\"([^\"]*)\")?");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary) + "(?:--)?\r\n")) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = disposition.matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                String value = name.group(2) != null ? name.group(2).substring(name.group(2).lastIndexOf('/') + 1)
                        : part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
