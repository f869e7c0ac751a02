/*
 * Serializable holder for one child permission's display name and id; the id is what the callbacks
 * report upward.
 */
package app.permission;

import java.io.Serializable;

public class ChildPermission implements Serializable {
    private String name;
    private String id;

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

}
