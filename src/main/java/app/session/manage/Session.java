/*
 * Serializable data holder for one session row. SessionAdapter shows it as "startYear - endYear",
 * lists libraryName as its assigned libraries, passes libraryId as their ids, and reports
 * sessionId with both years on delete.
 */
package app.session.manage;

import java.io.Serializable;

/**
 * One session (from/to years) row. Serializable so it can travel as the "sessiondata" extra to
 * AddSession.
 */
public class Session implements Serializable {
    /**
     * All fields start null and are stored as the given text; nothing checks that startYear comes
     * before endYear.
     */
    private String sessionId, startYear, endYear, libraryId, libraryName;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }
}
