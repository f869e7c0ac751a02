/*
 * Serializable value holding an id, a title and a count, all as strings; CountClickListener parses
 * the count text to an integer.
 */
package app.itemlist;

import java.io.Serializable;

public class Item implements Serializable {
    private String id;
    private String title;
    private String count;

    public Item(String id, String title, String count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
