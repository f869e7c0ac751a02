/*
 * Serializable record for one member type: an id, name, library id, assigned text, and borrowing
 * limits, due times and fines for books and periodicals, all as strings. It goes whole into an
 * intent extra for editing, and the adapter binds its fields into row views.
 */
package app.membertype.manage;

import java.io.Serializable;

public class MemberType implements Serializable {
    private String assignedGym;
    private String bookConstraint;
    private String bookDueTime;
    private String bookFine;
    /**
     * Sent as "id" when allotting and passed to the listener on delete.
     */
    private String id;
    private String libraryId;
    private String name;
    private String periodicalConstraint;
    private String periodicalDueTime;
    private String periodicalFine;

    public String getBookConstraint() {
        return this.bookConstraint;
    }

    public void setBookConstraint(String bookConstraint) {
        this.bookConstraint = bookConstraint;
    }

    public String getBookDueTime() {
        return this.bookDueTime;
    }

    public void setBookDueTime(String bookDueTime) {
        this.bookDueTime = bookDueTime;
    }

    public String getBookFine() {
        return this.bookFine;
    }

    public void setBookFine(String bookFine) {
        this.bookFine = bookFine;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLibraryId() {
        return this.libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public String getAssignedGym() {
        return this.assignedGym;
    }

    public void setAssignedGym(String assignedGym) {
        this.assignedGym = assignedGym;
    }

    /**
     * getPeriodicalFine and setPeriodicalFine share the periodicalDueTime field, so a value set
     * through one is read back through the other.
     */
    public String getPeriodicalFine() {
        return this.periodicalDueTime;
    }

    public void setPeriodicalFine(String periodicalFine) {
        this.periodicalDueTime = periodicalFine;
    }

    /**
     * This pair shares the periodicalFine field; the adapter shows getPeriodicalFine in the
     * due-time view and getPeriodicalDueTime in the fine view.
     */
    public String getPeriodicalDueTime() {
        return this.periodicalFine;
    }

    public void setPeriodicalDueTime(String periodicalDueTime) {
        this.periodicalFine = periodicalDueTime;
    }

    public String getPeriodicalConstraint() {
        return this.periodicalConstraint;
    }

    public void setPeriodicalConstraint(String periodicalConstraint) {
        this.periodicalConstraint = periodicalConstraint;
    }
}
