/*
 * Holds one area row: its id and name, the assigned-libraries text shown in the row, and the
 * library id string given to OrganizationLoader when the selector opens. Every field is null until
 * set; the class is Serializable so AreaEditClick can put it in an Intent.
 */
package app.area.adapter;

import java.io.Serializable;

public class AreaItem implements Serializable {

    private String id;
    private String name;
    private String assignedLibs;
    private String libIds;

    public String getId() {
        return id;
    }

    public void setId(String alias) {
        this.id = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLibIds() {
        return libIds;
    }

    public void setLibIds(String libIds) {
        this.libIds = libIds;
    }

    public String getAssignedLibs() {
        return assignedLibs;
    }

    public void setAssignedLibs(String asslibs) {
        this.assignedLibs = asslibs;
    }
}
