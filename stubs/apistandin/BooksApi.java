// Stand-in for the PHP API's books: the next accession number, adding and editing a book, the
// library's books by state and by category (paged), their state changes, search, and the state
// counts on Books Management's tabs. Rows live in the "book" table under the names the app sends;
// book_category holds the category's name there (the app sends its alias and reads the alias back).
package apistandin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class BooksApi implements ApiServer.Area {

    /** A book's state is its "trash": none while in use, "1" void, "2" blocked, "3" written off, "lost". */
    private static final Map<String, String> LISTS = Map.of("void_book", "1", "block_book", "2", "write_off", "3", "lost", "lost");
    /** delete_master.php's types: the state each gives the book (null: back in use) and the message. */
    private static final String[][] ACTIONS = {{"books", "1", "Book deleted"}, {"block_book", "2", "Book blocked"},
            {"write_off", "3", "Book written off"}, {"book_lost", "lost", "Book marked lost"},
            {"void_book", null, "Book restored"}, {"unblock_books", null, "Book unblocked"},
            {"unwrite_off", null, "Book is in use again"}, {"restore_lost", null, "Book restored"}};
    private static final String[] FIELDS = {"id", "title", "authors", "price", "acc_no", "years_edition",
            "year_of_publication", "rack_srno", "publisher_and_place", "libsubject", "medium", "vendor", "department",
            "discount_type", "discount_amount", "bill_no_date", "date", "isbn_issn", "area", "bookshelf",
            "lost_resion", "ebook", "eb_pdf", "book_id", "image", "description", "page", "subject"};
    private static final int PAGE = 20;

    private final ApiServer server;

    BooksApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        String type = String.valueOf(p.get("type"));
        switch (name) {
            case "next_book_id.php":
                return ApiServer.ok().put("next_book_id", String.valueOf(1 + (long) maxAccNo(p)));
            case "add_master.php":
                // an e-book's update, posted with its PDF, comes here too with the book's id in "edit"
                return !type.equals("addbook") ? null : p.get("edit") != null ? save(book(p, p.get("edit")), p, "Book updated successfully")
                        : save(server.add("book"), p, "Book added successfully");
            case "update_master.php":
                return type.equals("book_update") ? save(book(p, p.get("edit")), p, "Book updated successfully") : null;
            case "view_master.php":
                return list(type, p);
            case "delete_master.php":
                return change(type, p);
            case "search_book.php":
                return type.equals("book") ? search(p) : null;
            default:
                return null;
        }
    }

    /** Books Management's tab counts, added to the dashboard's answer. */
    static JSONObject stateCounts(JSONObject dashboard, List<Map<String, String>> books) throws JSONException {
        return dashboard.put("block books", String.valueOf(ApiServer.count(books, "trash", "2")))
                .put("write off books", String.valueOf(ApiServer.count(books, "trash", "3")))
                .put("void books", String.valueOf(ApiServer.count(books, "trash", "1")))
                .put("lost books", String.valueOf(ApiServer.count(books, "trash", "lost")));
    }

    private double maxAccNo(Map<String, String> p) {
        double max = 0;
        for (Map<String, String> book : server.ofBranch("book", p)) {
            if (inCategory(book, p.get("book_category"))) {
                max = Math.max(max, ApiServer.number(book.get("acc_no")));
            }
        }
        return max;
    }

    private JSONObject save(Map<String, String> book, Map<String, String> p, String message) throws JSONException {
        if (book == null) {
            return ApiServer.error("Book not found");
        }
        book.putAll(p);
        book.remove("type");
        book.remove("edit");
        Map<String, String> category = server.find("book_category", "libid", p.get("libid"), "book_alias", p.get("book_category"));
        if (category != null) {
            book.put("book_category", category.get("book_category"));
        }
        return ApiServer.ok().put("msg", message);
    }

    private Object list(String type, Map<String, String> p) throws JSONException {
        if (!type.equals("books") && !LISTS.containsKey(type)) {
            return null;
        }
        String state = LISTS.get(type);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> book : server.ofBranch("book", p)) {
            // a category's list ("all": every category's) holds its books in every state; "books" those
            // in use, the others one state each
            if (p.get("book_category") != null ? p.get("book_category").equals("all") || inCategory(book, p.get("book_category"))
                    : Objects.equals(state, book.get("trash"))) {
                found.add(book);
            }
        }
        return page(found, p);
    }

    private JSONObject change(String type, Map<String, String> p) throws JSONException {
        String id = p.get("id") != null ? p.get("id") : p.get("delete") != null ? p.get("delete")
                : p.get("restore") != null ? p.get("restore") : p.get("unblock");
        Map<String, String> book = book(p, id);
        if (type.equals("pdelete_books") && book != null) {
            server.rows("book").remove(book);
            return ApiServer.ok().put("msg", "Book deleted for good");
        }
        for (String[] action : ACTIONS) {
            if (action[0].equals(type)) {
                if (book == null) {
                    return ApiServer.error("Book not found");
                }
                book.remove("trash");
                book.remove("lost_resion");
                if (action[1] != null) {
                    book.put("trash", action[1]);
                }
                if (p.get("reason") != null) {
                    book.put("lost_resion", p.get("reason"));
                }
                return ApiServer.ok().put("msg", action[2]);
            }
        }
        return type.equals("pdelete_books") ? ApiServer.error("Book not found") : null;
    }

    /**
     * Books whose title or authors hold the keyword, or whose number (with or without its category's
     * alias) is it; void ones left out. None is an error, which Books Management reads as not found.
     */
    private Object search(Map<String, String> p) throws JSONException {
        String keyword = String.valueOf(p.get("keyword")).toLowerCase();
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> book : server.ofBranch("book", p)) {
            if (!"1".equals(book.get("trash")) && (String.valueOf(book.get("title")).toLowerCase().contains(keyword)
                    || String.valueOf(book.get("authors")).toLowerCase().contains(keyword)
                    || keyword.equals(book.get("acc_no")) || keyword.equalsIgnoreCase(alias(server, book) + book.get("acc_no")))) {
                found.add(book);
            }
        }
        return found.isEmpty() ? ApiServer.error("No book found") : page(found, p);
    }

    private JSONArray page(List<Map<String, String>> books, Map<String, String> p) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map<String, String> book : ApiServer.page(books, p.get("page"), PAGE)) {
            Map<String, String> org = server.find("organization", "id", book.get("org_id"));
            a.put(ApiServer.object(book, FIELDS).put("book_category", alias(server, book))
                    .put("trash", book.get("trash") == null ? JSONObject.NULL : book.get("trash"))
                    .put("lib_id", String.valueOf(book.get("org_id"))).put("book_status", issued(server, book) ? "issued" : "available")
                    .put("lib_prefix", org == null || org.get("m_prefix") == null ? "" : org.get("m_prefix")));
        }
        return a;
    }

    private Map<String, String> book(Map<String, String> p, String id) {
        return server.find("book", "id", id, "libid", p.get("libid"));
    }

    /** The alias of the book's category, as the app shows it before the number. */
    static String alias(ApiServer server, Map<String, String> book) {
        Map<String, String> category = server.find("book_category", "libid", book.get("libid"), "book_category", book.get("book_category"));
        return category == null ? String.valueOf(book.get("book_category")) : category.get("book_alias");
    }

    /** Whether the book is out: an issued circulation of its library names its number (with or without its alias). */
    static boolean issued(ApiServer server, Map<String, String> book) {
        for (Map<String, String> issue : server.select("issue", "libid", book.get("libid"))) {
            String acc = issue.get("acc_no");
            if ("issued".equals(issue.get("status")) && acc != null
                    && (acc.equals(book.get("acc_no")) || acc.equals(alias(server, book) + book.get("acc_no")))) {
                return true;
            }
        }
        return false;
    }

    private boolean inCategory(Map<String, String> book, String category) {
        return category != null && (category.equals(book.get("book_category")) || category.equals(alias(server, book)));
    }
}
