/*
 * Serializable data holder for one rack row, so it can travel in an intent extra. Its id goes to
 * the allot request, libId to the organization loader, and name and subtitle to the row views.
 */
package app.jalrafen.adapter;

import java.io.Serializable;

public class RackItem implements Serializable {
    private String id;
    private String name;
    private String libId;
    private String subtitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibId() {
        return libId;
    }

    public void setLibId(String libId) {
        this.libId = libId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
