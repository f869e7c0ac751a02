/*
 * Serializable value holder for one dashboard tile: a title label, a value string shown as the
 * tile's count, and a drawable resource id for its icon; the id field has no getter.
 */
package member.dashboard;

import java.io.Serializable;

public class DashboardItem implements Serializable {
    private String id;
    private String title;
    private String value;
    private int iconRes;

    public DashboardItem() {
    }

    public DashboardItem(String itemId, String title, String value, int iconRes) {
        this.id = itemId;
        this.title = title;
        this.value = value;
        this.iconRes = iconRes;
    }


    public String getValue() {
        return value;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
