/*
 * Holds one member's fine record as strings: record id, member code and name, fine amount and
 * amount due. There are no setters, so values come only from the five-argument constructor or stay
 * null after the empty one. FineRecordAdapter reads them through the getters.
 */
package app.fine.records;

import java.io.Serializable;

public class FineRecordItem implements Serializable {

    private String recordId, memberCode, memberName, fineAmount, dueAmount;

    // Default constructor
    public FineRecordItem() {}

    // Constructor with individual values
    public FineRecordItem(String recordId, String memberCode, String memberName, String fineAmount, String dueAmount) {
        this.recordId = recordId;
        this.memberCode = memberCode;
        this.memberName = memberName;
        this.fineAmount = fineAmount;
        this.dueAmount = dueAmount;
    }

    // Getters
    public String getDueAmount() {
        return dueAmount;
    }

    public String getFineAmount() {
        return fineAmount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }
}
