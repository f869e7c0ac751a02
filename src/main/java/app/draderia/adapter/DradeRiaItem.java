/*
 * Holds one book-category row: name, alias, id, the assigned-libraries text and the library id
 * string given to OrganizationLoader. getId and setId use the alias field, while getAlias and
 * setAlias use the id field. The adapter therefore shows getId() as alias text and sends
 * getAlias() as the allot id. The class is Serializable so it can travel in an Intent.
 */
package app.draderia.adapter;

import java.io.Serializable;

public class DradeRiaItem implements Serializable {

    private String alias;
    private String name;
    private String id;
    private String assignedLibs;
    private String libIds;

    public String getId() {
        return alias;
    }

    public void setId(String id) {
        this.alias = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return id;
    }

    public void setAlias(String id) {
        this.id = id;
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
