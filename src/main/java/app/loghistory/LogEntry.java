/*
 * Serializable holder for one history row's strings, read by HistoryAdapter when binding; fields
 * are filled through setters after the no-argument constructor.
 */
package app.loghistory;

import java.io.Serializable;

public class LogEntry implements Serializable {

    private String taskName;
    private String details;
    /**
     * Expected as "yyyy-MM-dd" and "HH:mm:ss", the patterns HistoryAdapter parses.
     */
    private String date;
    private String time;
    /**
     * HistoryAdapter calls equals on this value, so it must be non-null; an empty string means no
     * bracketed remark is shown.
     */
    private String remark;
    private String logId;

    public LogEntry() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDate() {
        return date;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
