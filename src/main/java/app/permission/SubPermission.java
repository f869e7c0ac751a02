/*
 * Serializable model of a sub permission with an id, a name, a flag and its child list. The
 * adapters build a child grid only when the list is non-null and the flag equals "1", and the id
 * is what gets reported upward.
 */
package app.permission;

import java.io.Serializable;
import java.util.List;

public class SubPermission implements Serializable {
    private String id;
    private String name;
    private String flag;
    private List<ChildPermission> childItems;

    public String getId() {
        return id;
    }

    public void setChildItems(List<ChildPermission> childItems) {
        this.childItems = childItems;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildPermission> getChildItems() {
        return childItems;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
