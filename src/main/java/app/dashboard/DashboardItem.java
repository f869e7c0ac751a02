/*
 * A Serializable dashboard row holding a title, an icon resource and two strings; the getters
 * cross over, so getCategory returns the count field and getCount returns the category field.
 */
package app.dashboard;

import java.io.Serializable;

public class DashboardItem implements Serializable {
    private String category;
    private int icon;
    private String title;
    private String count;

    public DashboardItem() {
    }

    public DashboardItem(String category, int icon, String title, String count) {
        this.category = category;
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    public String getCategory() {
        return count;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return category;
    }
}
