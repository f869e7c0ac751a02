/*
 * Serializable holder for one sent-SMS row; SmsAdapter reads date, mobile, count and message
 * through their getters.
 */
package app.sms.list;

import java.io.Serializable;

/**
 * One sent-SMS row of the history: its id, send date, mobile number, message count and text.
 */
public class SmsItem implements Serializable {
    /**
     * Set but never read here, as it has no getter.
     */
    private String address;
    private String date;
    private String mobile;
    /**
     * Kept as text rather than a number, and shown after an "SMS: " prefix.
     */
    private String count;
    private String message;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
