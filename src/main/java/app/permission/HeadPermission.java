/*
 * Serializable model of a head permission. It holds an id and a name for the row, a flag where "0"
 * means no sub list is shown, and the SubPermission list that feeds the nested SubPermAdapter.
 */
package app.permission;

import java.io.Serializable;
import java.util.List;

public class HeadPermission implements Serializable {
    private String id;
    private String name;
    private String flag;
    private List<SubPermission> subItems;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setSubItems(List<SubPermission> subItems) {
        this.subItems = subItems;
    }

    public String getId() {
        return id;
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

    public List<SubPermission> getSubItems() {
        return subItems;
    }
}
