/*
 * Holds one periodical subscription as strings: title, period and frequency, vendor, subscription
 * number, start and expiry dates, publisher, edition, category, issue number, status, notes,
 * remarks and creator. PeriodicalAdapter shows part of it in each row and uses status to pick the
 * row's buttons. EditPeriodicalListener passes the whole object to the edit screen, which is why
 * it is Serializable.
 */
package app.periodical.manage;

import java.io.Serializable;

public class Periodical implements Serializable {
    /**
     * All fields start null until set. PeriodicalAdapter compares status as text: the string
     * "null" offers edit, delete and block, "1" offers only restore, and anything else offers only
     * unblock.
     */
    private String id, createdBy, frequency, status, title, issueNo, period, category, vendor, subsNo,
            subsDate, subsExp, publisher, edition, remarks, notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSubsExp() {
        return subsExp;
    }

    public void setSubsExp(String subsExp) {
        this.subsExp = subsExp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getSubsDate() {
        return subsDate;
    }

    public void setSubsDate(String subsDate) {
        this.subsDate = subsDate;
    }

    public String getSubsNo() {
        return subsNo;
    }

    public void setSubsNo(String subsNo) {
        this.subsNo = subsNo;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
