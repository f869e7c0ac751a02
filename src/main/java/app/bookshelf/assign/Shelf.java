package app.bookshelf.assign;

import java.io.Serializable;

/**
 * One shelf row of the shelf list. Serializable so it can travel as the "brData" extra to AddBShelf.
 */
public class Shelf implements Serializable {
    private String shelfId, shelfTitle, shelfLibId, assignedGymName;

    public String getShelfId() {
        return shelfId;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle) {
        this.shelfTitle = shelfTitle;
    }

    public String getShelfLibId() {
        return shelfLibId;
    }

    public void setShelfLibId(String shelfLibId) {
        this.shelfLibId = shelfLibId;
    }

    public String getAssignedGymName() {
        return assignedGymName;
    }

    public void setAssignedGymName(String assignedGymName) {
        this.assignedGymName = assignedGymName;
    }
}
