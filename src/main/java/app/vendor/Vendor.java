/*
 * Serializable data holder for one vendor. It is passed whole to another activity in an Intent
 * extra, and VendorAdapter reads it to fill each row's views.
 */
package app.vendor;

import java.io.Serializable;

public class Vendor implements Serializable {
    /**
     * All fields start null. gymId is handed to the organization loader in the assign dialog, and
     * assignedGym is shown as text in the row.
     */
    private String name, mobile, address, gst, vendorId, gymId, assignedGym;

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getAssignedGym() {
        return assignedGym;
    }

    public void setAssignedGym(String assignedGym) {
        this.assignedGym = assignedGym;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
